// Stand-in for the Flutter embedding: the channel to the Dart side (no Dart engine runs here).
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
