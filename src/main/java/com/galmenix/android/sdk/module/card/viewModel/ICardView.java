package com.galmenix.android.sdk.module.card.viewModel;

/**
 * A card view in the SDK's message list; bind shows the card's data.
 */
public interface ICardView {
    void bind(Object data);
}
