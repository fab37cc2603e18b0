// Stand-in for the Flutter embedding: launch settings of a Flutter screen.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {

    public enum BackgroundMode {
        transparent
    }
}
