// Stand-in for Agora's media player (native in the served AAR): the members the calling tone uses; RtcEngine's stand-in makes one that plays nothing.
package io.agora.mediaplayer;

public interface IMediaPlayer {
    int open(String url, long startPos);

    int play();

    int stop();

    int setLoopCount(int loopCount);

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int unRegisterPlayerObserver(IMediaPlayerObserver observer);

    int destroy();
}
