package com.galmenix.android.sdk.module.video.viewModel.calling;

// PLACEHOLDER: to be written from its callers.
public class CallViewModel {
}
