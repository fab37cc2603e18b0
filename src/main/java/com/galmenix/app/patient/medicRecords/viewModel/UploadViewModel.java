/*
 * Observable data-binding state for one uploaded item; the error, video, progress and edit flags
 * refresh bound views when set, while the two URL fields are plain fields.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

public class UploadViewModel extends BaseObservable {
    public String imageUrl;
    public String smallImage;
    public final ObservableBoolean error = new ObservableBoolean();
    public final ObservableBoolean video = new ObservableBoolean();
    public final ObservableInt progress = new ObservableInt();
    public final ObservableBoolean edit = new ObservableBoolean();
}
