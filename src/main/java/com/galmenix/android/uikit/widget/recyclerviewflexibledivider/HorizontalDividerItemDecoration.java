package com.galmenix.android.uikit.widget.recyclerviewflexibledivider;

// PLACEHOLDER: to be written from its callers.
public class HorizontalDividerItemDecoration {
}
