/*
 * Builds the record sections from a JSON template read from a bundled raw resource. The parsed
 * template is cached in a static field, but each loadConfig() call creates fresh MRecordInfo
 * objects, each with its own photo view model.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.config.BundleFile;
import com.galmenix.app.patient.medicRecords.entity.Component;
import com.galmenix.app.patient.medicRecords.entity.Template;

import java.util.List;

public class ComponentConfig {
    private static Template mCaches;

    private ComponentConfig() {

    }

    public static List<MRecordInfo> loadConfig(Context context) {
        // A null parse result is not cached, so a missing or empty resource is read again on every
        // call.
        if (mCaches == null) {
            mCaches = parserTemplate(context);
        }
        return convert(context, mCaches);
    }

    private static Template parserTemplate(Context context) {
        String str = BundleFile.readFile(context, R.raw.component);
        if(!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            return gson.fromJson(str, Template.class);
        }
        return null;
    }

    private static List<MRecordInfo> convert(Context context, Template template) {
        // A missing template or a missing component list yields an empty list instead of null.
        if(template == null || template.componentList == null) return local();
        List<MRecordInfo> list = Lists.newArrayList();
        for(Component com : template.componentList) {
            list.add(new MRecordInfo(context, com.name, com.componentId));
        }
        return list;
    }

    private static List<MRecordInfo> local() {
        return Lists.newArrayList();
    }
}
