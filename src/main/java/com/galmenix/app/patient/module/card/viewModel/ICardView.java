package com.galmenix.app.patient.module.card.viewModel;

import android.view.View;

/**
 * A card's view: filled from its view model, and told which long click to use.
 */
public interface ICardView {
    void bind(Object model);

    void addLongClick(View.OnLongClickListener click);
}
