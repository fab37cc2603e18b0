/*
 * Fetches the department list from the server and keeps it in a static field shared by every
 * instance and by the static helpers. getDepartList sends the request and, on success, stores the
 * parsed result before notifying the caller. haveDepart reports whether a list is held, and
 * readFromCache returns it, loading the bundled JSON when nothing is stored yet.
 */
package com.galmenix.app.patient.module.expert.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.config.BundleFile;
import com.galmenix.app.patient.common.net.NetConfig;
import com.galmenix.app.patient.module.expert.entity.Department;
import com.galmenix.app.patient.module.expert.entity.DepartmentModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DepartmentDC extends HHDataController<ArrayList<Department>> {
    /**
     * The field is static, so a list fetched by one controller stays visible to later instances
     * and to the static methods; null means nothing has been loaded.
     */
    private static List<Department> mDepartList;
    public DepartmentDC(Context context) {
        super(context);
    }

    public void getDepartList(final HHDataControllerListener listener) {
        request(new DepartConfig(), new HHDataControllerListener() {
            @Override
            public void onResult(boolean success, String error) {
                if (success) {
                    // Only a successful response replaces the stored list; on failure any earlier
                    // list is kept, and the caller receives just the success flag and the error.
                    mDepartList = mData;
                }
                listener.onResult(success, error);
            }
        });
    }

    public static boolean haveDepart() {
        return mDepartList != null;
    }

    // Falls back to the department list bundled in raw resources
    public static List<Department> readFromCache(Context context) {
        if (mDepartList == null) {
            String jsonFromFile = BundleFile.readFile(context, R.raw.deptlist);
            Gson gson = new Gson();
            // The bundled JSON is read as an object whose deptList field holds the departments.
            DepartmentModel model = gson.fromJson(jsonFromFile, DepartmentModel.class);
            mDepartList = model.deptList;
        }
        return mDepartList;
    }

    private class DepartConfig extends NetConfig {

        public DepartConfig() {
            super(null, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<ArrayList<Department>>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/expert/deptList";
        }
    }
}
