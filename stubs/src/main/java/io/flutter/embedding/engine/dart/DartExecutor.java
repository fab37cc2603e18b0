// Stand-in for the Flutter embedding: the engine's messenger to Dart code (no Dart code runs here).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
}
