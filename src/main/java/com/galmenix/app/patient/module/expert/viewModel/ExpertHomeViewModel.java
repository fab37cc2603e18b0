/*
 * Maps expert models to adapter list items. Each model is converted on its own, and the input
 * order is kept.
 */
package com.galmenix.app.patient.module.expert.viewModel;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.module.expert.entity.ExpertInfoModel;
import com.galmenix.app.patient.module.expert.entity.ExpertMultiEntity;

import java.util.List;

public class ExpertHomeViewModel {

    public static List<ExpertMultiEntity> convert(List<ExpertInfoModel> models) {
        List<ExpertMultiEntity> list = Lists.newArrayList();
        // A null models list throws NullPointerException in the for-each; an empty list yields an
        // empty result.
        for (ExpertInfoModel model: models) {
            list.add(new ExpertMultiEntity(new ExpertInfo(model)));
        }
        return list;
    }
}
