/*
 * Static helpers that find entries in a ChatAdapter's data list and change their view models in
 * place. Most return the adapter position they touched, or -1, and leave the row refresh to the
 * caller. updateCommonCard and updateVipCard refresh the whole list themselves. Some scans run
 * from the end, so they hit the newest matching message. Others run from the start and hit the
 * oldest. The getCardView variants read the bound views of card rows rather than their data.
 */
package com.galmenix.app.patient.module.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.card.CardIds;
import com.galmenix.app.patient.module.card.viewModel.CardBuyService;
import com.galmenix.app.patient.module.card.viewModel.CardCommon;
import com.galmenix.app.patient.module.card.viewModel.CardDoctorState;
import com.galmenix.app.patient.module.card.viewModel.CardDrugVM;
import com.galmenix.app.patient.module.card.viewModel.ICardViewModel;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.module.chat.chatkit.EntityType;
import com.orhanobut.logger.Logger;

import java.util.List;

class MessageAdapterHelper {
    /**
     * 撤回消息
     */
    static int revokeMessage(Context context, ChatAdapter adapter, String msgId){
        if(adapter == null || TextUtils.isEmpty(msgId)) return -1;
        List<ChatEntity> entities = adapter.getData();
        for(int i = entities.size() - 1;i >= 0;i--){
            ChatEntity entity = entities.get(i);
            if(entity.getViewModel() == null) continue;
            if(TextUtils.equals(msgId, entity.getViewModel().mMsgId)){
                entity.updateType(1008);
                entity.getViewModel().mContent = context.getString(R.string.hp_chat_message_revoke);
                return entities.indexOf(entity);
            }
        }
        return -1;
    }

    /**
     * Only the newest doctor-state card is touched. Its free flag takes success, and its disable
     * and error flags are cleared so the card shows a normal state again.
     */
    static int updateDoctorState(ChatAdapter adapter, boolean success){
        if(adapter == null) return -1;
        List<ChatEntity> entities = adapter.getData();
        for(int i = entities.size() - 1;i >= 0;i--){
            ChatEntity entity = entities.get(i);
            if(entity.getItemType() == CardIds.INSTANCE.getDOCTOR_STATE() && entity.getCardVM() instanceof CardDoctorState){
                CardDoctorState state = (CardDoctorState) entity.getCardVM();
                state.setFree(success);
                state.setDisable(false);
                state.setError(false);
                return entities.indexOf(entity);
            }
        }
        return -1;
    }

    /**
     * Unlike updateDoctorState, this scans from the oldest entry, so the first doctor-state card
     * in the list is marked as errored. The whole list is refreshed only when no such card exists.
     */
    static int setDoctorStateError(ChatAdapter adapter){
        if(adapter == null) return -1;
        List<ChatEntity> entities = adapter.getData();
        for(ChatEntity entity : entities){
            if(entity.getItemType() == CardIds.INSTANCE.getDOCTOR_STATE() && entity.getCardVM() instanceof CardDoctorState){
                CardDoctorState state = (CardDoctorState) entity.getCardVM();
                state.setError(true);
                return entities.indexOf(entity);
            }
        }
        adapter.notifyDataSetChanged();
        return -1;
    }

    /**
     * Collects the ids of messages flagged as errored that have a non-empty id. The result is
     * always a list, and it is empty for a null adapter. Failed image sends count only when they
     * still have an image path, so an image entry with an empty mImage is left out.
     */
    static List<String> getErrorMsgIds(ChatAdapter adapter){
        List<String> result = Lists.newArrayList();
        if(adapter == null) return result;
        for(ChatEntity entity: adapter.getData()){
            if(entity.getViewModel().isError() && !TextUtils.isEmpty(entity.getViewModel().mMsgId)){
                if(entity.getItemType() == EntityType.IMAGE_SEND){
                    if(!TextUtils.isEmpty(entity.getViewModel().mImage)) result.add(entity.getViewModel().mMsgId);
                }else result.add(entity.getViewModel().mMsgId);
            }
        }
        return result;
    }

    /**
     * Rewrites only the first entry carrying oldMsgId, scanning from the start. Nothing is
     * refreshed, and an absent oldMsgId changes nothing.
     */
    static void updateMsgId(String oldMsgId, String newMsgId, ChatAdapter adapter) {
        if(adapter == null) return;
        for(ChatEntity entity : adapter.getData()){
            if(TextUtils.equals(entity.getViewModel().mMsgId, oldMsgId)){
                entity.getViewModel().mMsgId = newMsgId;
                break;
            }
        }
    }

    /**
     * Marks the first drug card whose order id equals drugOrderId as bought. It sets the ordered
     * button title and turns on the purchase-success tip. Returns that card's position, or -1.
     */
    static int updateDrugOrder(Context context, String drugOrderId, ChatAdapter adapter){
        if (adapter == null) return -1;
        List<ChatEntity> list = adapter.getData();
        for(ChatEntity entity : list){
            if(entity.getItemType() == CardIds.INSTANCE.getDRUG()){
                CardDrugVM vm = (CardDrugVM) entity.getCardVM();
                if(TextUtils.equals(vm.getOrderId(), drugOrderId)){
                    vm.setBuy(true);
                    vm.setMBtnTitle(context.getString(R.string.hp_card_drug_but_btn_order));
                    vm.setShowBottomTips(true);
                    vm.setBottomTips(context.getString(R.string.hp_drug_buy_success_tips));
                    return list.indexOf(entity);
                }
            }
        }
        return -1;
    }

    /**
     * Every entity of the given item type is disabled, not just one. Each takes orderId as its
     * button title, then the whole list is redrawn.
     */
    static void updateCommonCard(int itemType, String orderId, ChatAdapter adapter){
        if(adapter == null) return;
        List<ChatEntity> entities = adapter.getData();
        for(ChatEntity entity : entities){
            if(entity.getItemType() == itemType){
                CardCommon common = (CardCommon) entity.getCardVM();
                common.setCanClick(false);
                common.setBtnTitle(orderId);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same pattern as updateCommonCard, but the matching cards are cast to CardBuyService.
     */
    static void updateVipCard(int cardType, String orderId, ChatAdapter adapter) {
        if(adapter == null) return;
        List<ChatEntity> entities = adapter.getData();
        for(ChatEntity entity : entities){
            if(entity.getItemType() == cardType){
                CardBuyService common = (CardBuyService) entity.getCardVM();
                common.setCanClick(false);
                common.setBtnTitle(orderId);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the position of the first entry whose message id equals msgId, or -1.
     */
    private static int getItemIndex(String msgId, ChatAdapter adapter){
        if(adapter == null) return -1;
        List<ChatEntity> list = adapter.getData();
        for(ChatEntity entity : list){
            if(TextUtils.equals(msgId, entity.getViewModel().mMsgId)){
                return list.indexOf(entity);
            }
        }
        return -1;
    }

    /**
     * Finds the newest card whose type is the common VIP card. It asks the adapter for the child
     * view with that view model's id at data index plus one. Returns null when there is no such
     * card or the lookup throws; the exception message is logged.
     */
    static View getCardView(RecyclerView recyclerView, ChatAdapter adapter){
        try{
            if(adapter != null){
                List<ChatEntity> entities = adapter.getData();
                for(int i = entities.size() - 1;i >= 0;i--){
                    ChatEntity entity = entities.get(i);
                    ICardViewModel vm = entity.getCardVM();
                    if(vm == null) continue;
                    if(vm.typeId() == CardIds.INSTANCE.getCOMMON_VIP()){
                        int index = i + 1;
                        return adapter.getViewByPosition(index, vm.id());
                    }
                }
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
       return null;
    }

    static View getDoctorStateView(RecyclerView recyclerView, ChatAdapter adapter){
        return getCardView(recyclerView, adapter, CardIds.INSTANCE.getDOCTOR_STATE());
    }

    /**
     * Same search as the two-argument getCardView, with the card type passed in.
     */
    static View getCardView(RecyclerView recyclerView, ChatAdapter adapter, int typeId){
        try {
            if (adapter != null) {
                List<ChatEntity> entities = adapter.getData();
                for (int i = entities.size() - 1; i >= 0; i--) {
                    ChatEntity entity = entities.get(i);
                    ICardViewModel vm = entity.getCardVM();
                    if (vm == null) continue;
                    if (vm.typeId() == typeId) {
                        int index = i + 1;
                        return adapter.getViewByPosition(index, vm.id());
                    }
                }
            }
        }catch (Exception e){
            Logger.e(e.getMessage());
        }
        return null;
    }
}
