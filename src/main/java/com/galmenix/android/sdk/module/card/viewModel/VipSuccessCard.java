package com.galmenix.android.sdk.module.card.viewModel;

// PLACEHOLDER: to be written from its callers.
public class VipSuccessCard {
    public static class RightEntity {
    }
}
