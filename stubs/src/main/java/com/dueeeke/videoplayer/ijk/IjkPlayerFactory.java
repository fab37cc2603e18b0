// Stand-in for DKVideoPlayer: the factory of the ijkplayer engine, which is not rebuilt (VideoView plays nothing).
package com.dueeeke.videoplayer.ijk;

public class IjkPlayerFactory {

    private IjkPlayerFactory() {
    }

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
