package androidx.databinding;

import android.view.View;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.*;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new DataBinderMapper() {
      @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int id) {
        if (id == R.layout.hh_card_container_layout) return new HhCardContainerLayoutBindingImpl(c, v);
        if (id == R.layout.hp_card_text) return new HpCardTextBindingImpl(c, v);
        if (id == R.layout.hp_card_health_appointment_layout) return new HpCardHealthAppointmentLayoutBindingImpl(c, v);
        if (id == R.layout.hp_card_banner) return new HpCardBannerBindingImpl(c, v);
        return null;
      }
      @Override public ViewDataBinding getDataBinder(DataBindingComponent c, View[] v, int id) { return null; }
      @Override public int getLayoutId(String tag) { return 0; }
      @Override public String convertBrIdToString(int id) { return null; }
    });
  }
}
