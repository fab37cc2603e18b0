package com.galmenix.app.patient.module.card.viewModel;

// PLACEHOLDER: to be written from its callers.
public interface ICardView {
}
