/*
 * List row for the chat adapter: it is either a plain message with a fixed type and a
 * ChatViewModel, or a card whose view model supplies the item type and message id, and the card
 * wins whenever it is set. time is what ComparatorChat sorts on.
 */
package com.galmenix.app.patient.module.chat.chatkit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmenix.app.patient.module.card.viewModel.ICardViewModel;

public class ChatEntity implements MultiItemEntity {
    private int mType;
    private ChatViewModel mViewModel;
    private ICardViewModel mCardVM;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    /**
     * A card's id is its numeric id turned into a string; otherwise the view model's id is used.
     */
    public String getMsgId() {
        if (mCardVM != null) return String.valueOf(mCardVM.getMMegId());
        return getViewModel().mMsgId;
    }

    /**
     * mType stays 0 here, because the item type comes from the card.
     */
    public ChatEntity(ICardViewModel cardVM, ChatViewModel vm) {
        mCardVM = cardVM;
        mViewModel = vm;
    }

    public ChatEntity(int type, ChatViewModel viewModel) {
        mType = type;
        mViewModel = viewModel;
    }

    public ChatViewModel getViewModel() {
        // Created lazily, so callers such as convert never get null, only an empty model.
        if (mViewModel == null) mViewModel = new ChatViewModel();
        return mViewModel;
    }
    public ICardViewModel<?> getCardVM() {
        return mCardVM;
    }

    public void setCardVM(ICardViewModel<?> view) {
        mCardVM = view;
    }

    /**
     * Has no visible effect while a card model is set, since getItemType prefers the card.
     */
    public void updateType(int type) {
        this.mType = type;
    }

    @Override
    public int getItemType() {
        if (mCardVM != null) return mCardVM.typeId();
        return mType;
    }
}
