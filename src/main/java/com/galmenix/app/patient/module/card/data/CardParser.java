/*
 * Turns server chat messages into chat list entries, each pairing a card view model with the
 * sender's avatar, name and optional time. parser asks CardFactory.create to choose a builder from
 * the message's command string; most builders deserialize the message content with Gson into one
 * of the nested payload classes, fill a view model and often attach a click handler that routes to
 * another screen. Several builders compare the message creation time with the payload's
 * invalidTime to show an expired state. Static helpers inspect SendInfoObject records so callers
 * can decide whether appointment or doctor-state cards are still current.
 */
package com.galmenix.app.patient.module.card.data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.net.Url;
import com.galmenix.app.patient.common.utils.TimeUtils;
import com.galmenix.app.patient.medicRecords.entity.Medication;
import com.galmenix.app.patient.message.cache.SendInfoObject;
import com.galmenix.app.patient.module.card.CardIds;
import com.galmenix.app.patient.module.card.data.mode.AppointDoctorCardJson;
import com.galmenix.app.patient.module.card.viewModel.AppointDoctor;
import com.galmenix.app.patient.module.card.viewModel.CardBannerVM;
import com.galmenix.app.patient.module.card.viewModel.CardBuyService;
import com.galmenix.app.patient.module.card.viewModel.CardCommon;
import com.galmenix.app.patient.module.card.viewModel.CardDoctorState;
import com.galmenix.app.patient.module.card.viewModel.CardDoctorVideo;
import com.galmenix.app.patient.module.card.viewModel.CardDrugVM;
import com.galmenix.app.patient.module.card.viewModel.CardExpertDate;
import com.galmenix.app.patient.module.card.viewModel.CardExpertVM;
import com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM;
import com.galmenix.app.patient.module.card.viewModel.CardLeftMsgVM;
import com.galmenix.app.patient.module.card.viewModel.CardSummaryVM;
import com.galmenix.app.patient.module.card.viewModel.CardSystemTips;
import com.galmenix.app.patient.module.card.viewModel.CardText;
import com.galmenix.app.patient.module.card.viewModel.CardVideoVM;
import com.galmenix.app.patient.module.card.viewModel.CardVipSuccess;
import com.galmenix.app.patient.module.card.viewModel.ICardViewModel;
import com.galmenix.app.patient.module.card.widget.CardExpertInfo;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel;
import com.galmenix.app.patient.module.expert.entity.HHDoctorInfo;
import com.galmenix.app.patient.module.health.viewModel.HealthUrl;
import com.galmenix.app.patient.module.message.result.ApiMessage;
import com.galmenix.app.patient.module.share.ShareHelper;
import com.galmenix.app.patient.module.video.VideoPlayerAct;
import com.galmenix.app.patient.module.vip.entity.ProductRight;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only a Context; every card-building method is static and gets the context passed in, so
 * instances exist just to bind that context for parser.
 */
public class CardParser {
    /**
     * Used to resolve string resources for the fallback error card and the header time, and handed
     * to CardFactory.create for every message.
     */
    private final Context mContext;

    public CardParser(Context context){
        this.mContext = context;
    }

    /**
     * Returns null when CardFactory.create returns null, which happens for any command not matched
     * by its switch, so the caller must skip such messages. Any exception raised while building,
     * including Gson parse errors or nulls in the payload, is logged and replaced by a text card
     * showing the exception string through hp_card_error, so a bad message still occupies one row.
     */
    public ChatEntity parser(ApiMessage message, boolean showTime){
        ChatEntity e = null;
        try {
            ICardViewModel m = CardFactory.create(mContext, message);
            if(m == null) return null;
            // Copies the server message id onto the view model before wrapping it, so the card can
            // be matched back to its source message.
            m.setMMegId(message.getId());
            e = new ChatEntity(m, chatInfo(message, showTime));
            e.setTime(message.getCreateTime());
        } catch (Exception ex) {
            Logger.e(ex.getMessage());
            ex.printStackTrace();
            // The header is rebuilt here because the failure may have happened before e was
            // assigned.
            e = new ChatEntity(new CardText(mContext, mContext.getString(R.string.hp_card_error, String.valueOf(ex))), chatInfo(message, showTime));
        }
        return e;
    }

    /**
     * Avatar and name always come from the talk user; mTime is only filled when showTime is true
     * and otherwise keeps whatever ChatViewModel starts with.
     */
    private ChatViewModel chatInfo(ApiMessage message, boolean showTime) {
        ChatViewModel model = new ChatViewModel();
        model.mIcon = message.getTalkUserPic();
        model.mName = message.getTalkName();
        if(showTime)
            model.mTime = TimeUtils.getTimeShowString(mContext, message.getCreateTime(), false);
        return model;
    }

    //check whether the appointment info is still within its time
    public static boolean checkAppointDoctor(SendInfoObject object){
        // All of these must hold before the content is parsed: a non-null record, the
        // appointmentInfo command and isSuccess equal to 0. The parsed content must also carry the
        // same command; only then does the result come from CardUtils.isInTime on its end time,
        // and every other path returns false.
        if(object != null
                && TextUtils.equals(object.getCommand(), "appointmentInfo")
                && object.getIsSuccess() == 0){
            AppointmentSuccess jsonDetail = new Gson().fromJson(object.getContent(), AppointmentSuccess.class);
            if(jsonDetail != null && TextUtils.equals(jsonDetail.getCommand(), "appointmentInfo")){
                return CardUtils.isInTime(jsonDetail.getEndTime());
            }
        }
        return false;
    }

    /**
     * Only CardDoctorState cards are disabled; any other view model, including null, passes
     * through unchanged, and exceptions are logged rather than thrown.
     */
    public static void lockDoctorState(ICardViewModel viewModel) {
        try {
            if (viewModel instanceof CardDoctorState) {
                ((CardDoctorState)viewModel).setDisable(true);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Uses the record's own time plus the payload's invalidTime, the same pair getStateEndTime
     * uses, and returns the negation of CardUtils.isExp; a null record, another command or content
     * that parses to null gives false.
     */
    public static boolean doctorStateVisible(SendInfoObject object) {
        if (object != null && TextUtils.equals(object.getCommand(), "command_doctor_state")) {
            DoctorStateJson json = new Gson().fromJson(object.getContent(), DoctorStateJson.class);
            if (json != null) {
                return !(CardUtils.isExp(object.getTime(), json.invalidTime));
            }
        }
        return false;
    }

    /**
     * Returns 0 for a null record, another command or null parsed content, so callers can treat 0
     * as no end time; otherwise the value comes from CardUtils.endTime on the record time and
     * invalidTime.
     */
    public static long getStateEndTime(SendInfoObject object) {
        if (object != null && TextUtils.equals(object.getCommand(), "command_doctor_state")) {
            DoctorStateJson json = new Gson().fromJson(object.getContent(), DoctorStateJson.class);
            if (json != null) {
                return CardUtils.endTime(object.getTime(), json.invalidTime);
            }
        }
        return 0;
    }

    /**
     * Expiry is judged from the message creation time plus invalidTime; an expired payload is
     * shown as the shared system tip from stateTips instead of a state card. Otherwise the card
     * shows the title and is free only when state is 0.
     */
    private static ICardViewModel doctorState(Context context, ApiMessage message) {
        DoctorStateJson json = new Gson().fromJson(message.getContent(), DoctorStateJson.class);
        if (CardUtils.isExp(message.getCreateTime(), json.invalidTime)) {
            return stateTips(context);
        }
        return new CardDoctorState(json.title, json.isFree());
    }

    /**
     * The click handler opens the product rights page in the in-app web view whatever the payload
     * holds.
     */
    private static CardVipSuccess productSuccess(Context context, ApiMessage message) {
        ProductSuccess json = new Gson().fromJson(message.getContent(), ProductSuccess.class);
        CardVipSuccess vm = new CardVipSuccess(context, json.content, json.expireTips);
        vm.setMRights(json.productRightsList);
        vm.setOnClick((v) -> {
            HPRoute.localWeb(context, Url.getProductRightsUrl(context));
        });
        return vm;
    }

    /**
     * Public so other callers can show the same expired notice that doctorState substitutes for an
     * expired card.
     */
    public static CardSystemTips stateTips(Context context) {
        return new CardSystemTips(context.getString(R.string.hp_card_doctor_state_expired));
    }

    /**
     * A null message yields an AppointDoctor with nothing set. Unlike the other builders, expiry
     * here uses the single-argument CardUtils.isExp on the payload end time, not the creation time
     * plus invalidTime.
     */
    private static AppointDoctor appointDoctor(Context context, ApiMessage message) {
        AppointDoctor vm = new AppointDoctor(context);
        if (message != null) {
            AppointDoctorJson json = new Gson().fromJson(message.getContent(), AppointDoctorJson.class);
            vm.setName(json.doctorName);
            vm.setPhoto(json.photo);
            vm.setMTips(context.getString(R.string.hp_card_recommend_doctor_des, json.doctorName));
            vm.setMTimes(CardUtils.formatAppointTime(json.startTime, json.endTime));
            vm.setExp(CardUtils.isExp(json.endTime));
        }
        return vm;
    }

    /**
     * A null message leaves content as an empty string, which is still formatted into the share
     * text; clicking always starts the share flow.
     */
    private static CardText shareText(Context context, ApiMessage message) {
        String content = "";
        if (message != null) {
            ContentJson json = new Gson().fromJson(message.getContent(), ContentJson.class);
            content = json.content;
        }
        CardText vm = new CardText(context, context.getString(R.string.hp_message_share, content));
        vm.setOnClick((v) -> new ShareHelper(context).autoShare());
        return vm;
    }

    /**
     * Button state: isSuccess other than 0 means the card is not clickable and shows
     * hp_vip_success. With isSuccess 0, an expired invalidTime turns clicking off and shows the
     * expiry text; otherwise the button shows the price, or hp_video_buy_vip when the price is
     * empty. For example price "" gives the default label while price "99" shows "99". The click
     * handler is attached in every case, so whether it fires on a disabled card depends on
     * CardBuyService.
     */
    private static CardBuyService buyService(Context context, ApiMessage message) {
        BuyService json = new Gson().fromJson(message.getContent(), BuyService.class);
        String title = TextUtils.isEmpty(json.title) ? context.getString(R.string.hp_user_vip) : json.title;
        CardBuyService vm = new CardBuyService(CardIds.INSTANCE.getCOMMON_VIP());
        vm.setCanClick(message.isSuccess() == 0);
        vm.setMCardTitle(title);
        if (vm.getCanClick()) {
            if (CardUtils.isExp(message.getCreateTime(), json.invalidTime)) {
                vm.setCanClick(false);
                vm.setBtnTitle(context.getString(R.string.hp_card_vip_expire));
            } else {
                String price = json.price;
                vm.setBtnTitle(TextUtils.isEmpty(price) ? context.getString(R.string.hp_video_buy_vip) : price);
            }
        } else {
            vm.setBtnTitle(context.getString(R.string.hp_vip_success));
        }
        vm.setOnClick((v) -> {
            HPRoute.vip(context, json.productId);
        });
        return vm;
    }

    /**
     * Follows the same three-way button logic as buyService, with the discount price in the active
     * label and hp_card_vip_had_buy once isSuccess is not 0.
     */
    private static CardCommon discount(Context context, ApiMessage message) {
        DiscountJson json = new Gson().fromJson(message.getContent(), DiscountJson.class);
        String title = TextUtils.isEmpty(json.title) ? context.getString(R.string.hp_card_discount_title) : json.title;
        CardCommon vm = new CardCommon(context, title, CardIds.INSTANCE.getCOMMON_COUPON());

        vm.setContent1(context.getString(R.string.hp_card_discount_content, json.content));
        vm.setContent2(context.getString(R.string.hp_card_discount_price, json.price));
        // The second argument is the saving, price minus discountPrice; for price 100 and
        // discountPrice 80 the text gets 80 and 20.
        vm.setContent3(context.getString(R.string.hp_card_discount_new_price, json.discountPrice, (json.price - json.discountPrice)));
        vm.setCanClick(message.isSuccess() == 0);
        if(vm.getCanClick()) {
            if (CardUtils.isExp(message.getCreateTime(), json.invalidTime)) {
                vm.setCanClick(false);
                vm.setBtnTitle(context.getString(R.string.hp_card_vip_expire));
            } else {
                vm.setBtnTitle(context.getString(R.string.hp_card_discount_btn_title, json.discountPrice));
            }
        }else{
            vm.setBtnTitle(context.getString(R.string.hp_card_vip_had_buy));
        }
        // The bundle is built once and captured by the click lambda; its mixed-case keys must
        // match what the screen opened by HPRoute.tryout reads.
        Bundle extraData = new Bundle();
        extraData.putFloat("price", json.price);
        extraData.putFloat("DISCOUNT", json.discountPrice);
        extraData.putString("TITLE", json.content);
        extraData.putInt("id", json.productId);
        extraData.putString("HH_PAGE_TITLE", title);
        vm.setOnClick(v -> HPRoute.tryout(context, extraData));
        return vm;
    }

    /**
     * Field names must match the JSON keys because Gson maps them by name; invalidTime is combined
     * with the message creation time by CardUtils.isExp.
     */
    private static class DiscountJson implements Serializable {
        String title;
        String content;
        float price;
        float discountPrice;
        int productId;
        int invalidTime;
    }

    /**
     * services is parsed but not read by buyService; price is a string so it can be shown directly
     * as the button label.
     */
    private static class BuyService implements Serializable{
        String title;
        String price;
        List<String> services;
        int productId;
        int invalidTime;
    }

    /**
     * content is a list of lines passed whole to CardVipSuccess along with the expiry tip.
     */
    private static class ProductSuccess implements Serializable {
        String expireTips;
        List<String> content;
        List<ProductRight> productRightsList;
    }

    /**
     * Unboxing a null Long would throw a NullPointerException, so a missing patient uuid becomes
     * 0.
     */
    private static long longOrZero(Long l) {
        return (l == null) ? 0L : l;
    }

    /**
     * serviceType is read with org.json first because the payload shape depends on it; optString
     * returns an empty string when the key is absent, which falls through to the plain expert date
     * card. A JSONException is rethrown unchecked and ends up in parser's catch as an error card.
     */
    private static CardLeftMsgVM cardExpertDate(Context context, ApiMessage message){
        String type = null;
        try {
            type = new JSONObject(message.getContent()).optString("serviceType");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // ExpertVideoJson.TYPE is "expert", so only that exact value produces the video card.
        if(TextUtils.equals(type, ExpertVideoJson.TYPE)){
            ExpertVideoJson json = new Gson().fromJson(message.getContent(), ExpertVideoJson.class);
            CardExpertVideoCardVM vm = new CardExpertVideoCardVM(context, getExpertInfo(json.doctor), json);
            vm.setUuid(longOrZero(message.getPatientUuid()));
            return vm;
        } else if (TextUtils.equals(type, AppointDoctorCardJson.Companion.getTYPE())) {
            return CardExtension.Companion.appointDoctor(context, message);
        } else {
            ExpertDateJson json = new Gson().fromJson(message.getContent(), ExpertDateJson.class);
            // The title embeds the appointment time formatted by HHDateUtils from the payload's
            // time field.
            String title = context.getString(R.string.hp_card_expert_date_time, HHDateUtils.formatTime(json.time));
            CardExpertDate vm = new CardExpertDate(context, title, getExpertInfo(json.doctor), json.price, json.time);
            vm.setUuid(longOrZero(message.getPatientUuid()));
            vm.setMedicId(json.medicRecordId);
            vm.setOrderId(json.orderId);
            return vm;
        }
    }

    /**
     * isSuccess is passed through unchanged to CardBannerVM along with the image size fields.
     */
    private static CardBannerVM cardBannerVM(Context context, ApiMessage message) {
        Logger.e("cardBannerVM json =" + message.getContent());
        BannerJson json = new Gson().fromJson(message.getContent(), BannerJson.class);
        CardBannerVM vm = new CardBannerVM(json.img, json.toUrl, json.title, json.version, message.isSuccess(), json.length, json.width);
        vm.setOnClick(v -> {
            // For uploadFile the context is cast to Activity, so this card must be built with an
            // Activity context, and the cached UUID must parse as a long; every other toType opens
            // toUrl in the web view.
            if (TextUtils.equals(json.toType, "uploadFile")) {
                HPRoute.createHealth((Activity) context, Long.parseLong(Caches.getUUID(context)),
                        Caches.getUserName(context), true, Caches.getUserToken(context), json.orderId);
            }else{
                HPRoute.localWeb(context, json.toUrl);
            }

        });
        return vm;
    }

    /**
     * The content field carries what is played on click, and is also passed to the view model.
     */
    private static CardVideoVM cardVideoVM(Context context, ApiMessage message) {
        VideoJson json = new Gson().fromJson(message.getContent(), VideoJson.class);
        CardVideoVM vm = new CardVideoVM(json.thumb, json.content, json.title);
        vm.setOnClick(v -> VideoPlayerAct.Companion.playVideo(context, json.content));
        return vm;
    }

    /**
     * The click handler reads the id from the view model's expert at click time rather than from
     * the payload.
     */
    private static CardExpertVM cardExpertVM(Context context, ApiMessage message){
        RecommendExpert json = new Gson().fromJson(message.getContent(), RecommendExpert.class);
        CardExpertVM vm = new CardExpertVM(getExpertInfo(json.doctor));
        vm.getExpert().setOnClick(v -> HPRoute.expertDetail(context, vm.getExpert().getId()));
        return vm;
    }

    /**
     * info must be non-null since its fields are read directly; department and title are joined
     * with two spaces, for example "Cardiology  Chief".
     */
    private static CardExpertInfo getExpertInfo(HHDoctorInfo info){
        CardExpertInfo expert = new CardExpertInfo();
        expert.setName(info.name);
        expert.setDepartInfo(info.department + "  " + info.title);
        expert.setHospital(info.hospital);
        expert.setIcon(info.photourl);
        expert.setId(info.doctorid);
        return expert;
    }

    /**
     * Takes the raw content string rather than the message, and shows only its content field as
     * plain text.
     */
    private static CardText expertList(Context baseContext, String jsonData){
        ContentJson json = new Gson().fromJson(jsonData, ContentJson.class);
        return new CardText(baseContext, json.content);
    }

    /**
     * An empty orderId marks the summary as a doctor summary, which chooses the default title
     * resource when the payload has no title. An empty time falls back to the message creation
     * time as a string before TimeUtils.getStrTime formats it.
     */
    private static CardSummaryVM summaryVM(Context context, ApiMessage message){
        SummaryJson json = new Gson().fromJson(message.getContent(), SummaryJson.class);
        boolean isDoctor = TextUtils.isEmpty(json.orderId);
        String time = json.time;
        if(TextUtils.isEmpty(time)) {
            time = String.valueOf(message.getCreateTime());
        }
        String templeContent = json.title;
        if(TextUtils.isEmpty(templeContent)) {
            templeContent = context.getString(isDoctor ? R.string.hp_card_summary_doctor : R.string.hp_card_summary_expert);
            String msg = " 专家视频医生总结 - " + json.time;
            // Logs the payload time, not the fallback, so it may be empty here.
            Logger.i(msg);
        }
        CardSummaryVM vm = new CardSummaryVM(json.name, TimeUtils.getStrTime(time), templeContent, json.medicRecordId);
        vm.setPatientUUid(longOrZero(message.getPatientUuid()));
        vm.setOrderId(json.orderId);
        vm.setShowTempFlag(json.isTempUser);
        vm.setOnSummaryClick((v) -> {
            try {

                // Both tokens are read at click time, so the detail URL uses the current login; if
                // either is empty the click does nothing, and any other error is logged instead of
                // thrown.
                final String detailPatientToken = message.getPatientUserToken();
                final String token = Caches.getUserToken(context);
                if (TextUtils.isEmpty(detailPatientToken) || TextUtils.isEmpty(token)) {
                    Logger.e("summary detail skip, patientUserToken empty");
                    return;
                }
                // The record id comes from the view model via getRId, not from the payload's
                // medicRecordId directly.
                String url = HealthUrl.INSTANCE.summaryDetail(token, detailPatientToken, vm.getRId());
                HPRoute.localWeb(context, url);
            } catch (Exception e) {
                Logger.e("CardSummaryVM click error:" + e.getMessage());
            }
        });
        return vm;
    }

    private static CardDrugVM drugVM(Context context, ApiMessage message) {
        return CardDrug.Companion.createVM(context, message);
    }

    /**
     * On any failure, such as a missing dept object, a card with fixed default values is returned
     * instead of letting the exception reach parser.
     */
    private static CardDoctorVideo doctorDept(ApiMessage message){
        try {
            DoctorDept json = new Gson().fromJson(message.getContent(), DoctorDept.class);
            return new CardDoctorVideo(TimeUtils.getTimeFormatString(message.getCreateTime()), json.dept.deptname, json.dept.deptid, json.dept.icon);
        }catch (Exception e){
            Logger.e("doctorDept error:" + e.getMessage());
            return new CardDoctorVideo("2017-12-22", "全科", 60000, "");
        }
    }

    /**
     * Field initializers act as defaults when a key is absent, since Gson can use the implicit
     * no-argument constructor; isAllow therefore defaults to 1.
     */
    public static class CardButton implements Serializable {
        public int isAllow = 1;
        public String name;
        public String buttonCategory;
        public String jumpTargetCategory;
        public String jumpUrl;
        public String wmpAppId;
        public String wmpRealId;
    }

    /**
     * Payload for the hospital registration success card; footButton carries its optional action
     * button.
     */
    public static class HospitalSuccess implements Serializable{
        public String command;
        public int version;
        public String title;
        public String patientName;
        public String orderRegTime;
        public String hospitalName;
        public String deptName;
        public CardButton footButton;
        public String backgroundImgUrl;
    }

    /**
     * orderId decides between doctor and expert summary, and isTempUser toggles the temporary-user
     * flag on the card.
     */
    private static class SummaryJson implements Serializable{
        long medicRecordId;
        String name;
        String time;
        String title;
        String orderId;
        boolean isTempUser;
    }

    private static class ContentJson implements Serializable {
        String content;
    }

    /**
     * icon defaults to an empty string when the key is missing.
     */
    private static class CardDept implements Serializable{
        String icon = "";
        int deptid;
        String deptname;
    }
    private static class DoctorDept implements Serializable{
        CardDept dept;
    }
    private static class RecommendExpert implements Serializable{
        HHDoctorInfo doctor;
        String orderId;
    }
    private static class PayInfoJson implements Serializable{
        String orderId;
        HHDoctorInfo doctor;
        float price;
    }

    /**
     * invalidTime is read together with a creation or record time by CardUtils; isFree treats only
     * state 0 as free, so any other value shows the paid state.
     */
    private static class DoctorStateJson implements Serializable{
        String title;
        int invalidTime;
        int state;

        boolean isFree() {
            return state == 0;
        }
    }

    /**
     * version defaults to 1 when the payload omits it.
     */
    private static class BannerJson implements Serializable{
        int version = 1;
        String img;
        String toUrl;
        String title;
        String orderId;
        String toType;
        float length;
        float width;
    }

    private static class VideoJson implements Serializable{
        String thumb;
        String content;
        String title;
    }

    /**
     * A Java switch on a null String throws NullPointerException, so the message command must be
     * set; parser turns that into an error card.
     */
    public static class CardFactory{

        public static ICardViewModel create(Context context, ApiMessage message){
            String command = message.getCommand();
            // Grouped cases share one builder; commands not listed reach default and return null,
            // which makes parser drop the message.
            switch (command){
                case "appointmentExpertSuccess":
                    return cardExpertDate(context, message);
                case "appointmentInfo":
                    return CardExtension.Companion.appointmentSuccess(context, message);
                case "command_recomment_doctor":
                    return cardExpertVM(context, message);
                case "bannerAdv":
                    return cardBannerVM(context, message);
                case "videoAdv":
                    return cardVideoVM(context, message);
                case "expertList":
                    return expertList(context, message.getContent());
                case "welcomeTips":
                    return CardExtension.Companion.getCardText(context, message.getContent());
                case "summaryByFam":
                    return summaryVM(context, message);
                case "famDoctorDept":
                    return doctorDept(message);
                case "buyDrugInformation":
                    return drugVM(context, message);
                case "healthDoctorInfo":
                    return CardExtension.Companion.healthDoctorInfo(message);
                case "shareCode":
                    return shareText(context, message);
                // Both user variants pass true to createActivity, while drugOrderHangUp below
                // passes false.
                case "drugProductUser":
                case "drugNoProductUser":
                    return CardExtension.Companion.createActivity(context, message, true);
                case "drugOrderHangUp":
                    return CardExtension.Companion.createActivity(context, message, false);
                case "buyService":
                    return buyService(context, message);
                case "commandProductTips":
                    return productSuccess(context, message);
                case "psycholTips":
                    return CardExtension.Companion.createPsycholTipVM(context, message);
                case "healthAppointmentSuccess":
                    return CardExtension.Companion.healthAppointmentSuccess(message);
                case "healthAppointmentSuccessV2":
                    return CardExtension.Companion.healthAppointmentSuccessV2(message);
                case "healthAppointment":
                    return CardExtension.Companion.healthAppointment(message);
                case "healthReport":
                    return CardExtension.Companion.healthReport(message);
                case "healthReportV2":
                    return CardExtension.Companion.reportV2(message);
                case "appointmentSubmitInfo":
                    return CardExtension.Companion.appointmentSubmitInfo(context, message);
                case "videoFeedback":
                    return CardExtension.Companion.videoFeedback(context, message);
                // These service commands all share one new-style service card builder.
                case "coopOrderCommon":
                case "hao":
                case "hospitalizationAccompany":
                case "haoAccompany":
                case "nurse_home":
                case "fastchannel":
                    return CardExtension.Companion.createNewServiceCard(context, message);
                case "nurseReport":
                    // Both nurse cards use createServiceCard and differ only in the title
                    // resource.
                    return CardExtension.Companion.createServiceCard(context, message, context.getString(R.string.hp_card_nurse_report_title), true);
                case "nurseDetail":
                    return CardExtension.Companion.createServiceCard(context, message, context.getString(R.string.hp_card_nurse_report_detail_title), true);
                // Every detail command in this group maps to the same result card builder.
                case "examineDetail":
                case "hao_detail":
                case "operationDetail":
                case "accompanyDetail":
                case "coopOrderCommonDetail":
                case "nurse_home_detail":
                case "haoAccompanyDetail":
                case "hospitalizationAccompanyDetail":
                case "fastchannel_detail":
                    return CardExtension.Companion.createServiceResultCard(context, message);
                case "psycholForm":
                    // The two psychological cards differ only in the title and button text
                    // resources passed in.
                    return CardExtension.Companion.createPsycholCard(context, message, context.getString(R.string.hp_card_psycholform), context.getString(R.string.hp_card_psycholform_apply));
                case "psycholFeedback":
                    return CardExtension.Companion.createPsycholCard(context, message, context.getString(R.string.hp_card_psycholform_feedback_title), context.getString(R.string.hp_card_psycholform_feedback));
                case "haoForm":
                    return CardExtension.Companion.createHaoForm(context, message);
                case "hospitalInsureOrderRegSuccess":
                    return CardExtension.Companion.hospitalSuccessVM(context, message);
                case "discount":
                    return discount(context, message);
                case "command_doctor_state":
                    return doctorState(context, message);
                case "command_appoint_doctor":
                    return appointDoctor(context, message);
                default:
                    return null;
            }
        }
    }

    /**
     * trans and isAuth default to true when the keys are missing; isO2O is true only when
     * drugSourceType is 1.
     */
    public static class DrugJson implements Serializable {
        String buttonName;
        String diagnose;
        public String callOrderId;
        public String drugPic;
        public boolean isHaveOnlineDrug;
        public boolean isHaveRx;
        public List<Medication> medicationList;
        String tips;
        String systemTips;
        public String medicRecordId;
        public boolean trans = true;
        public boolean isAuth = true;
        public int version;
        public int drugCount;
        public List<CardButton> buttonList;
        public String cartUrl;
        public String source;
        public int drugSourceType;
        public String name;
        public String title;
        public String drugOrderId;
        public long realPatientUuid;
        public boolean isTempUser;
        public String showRxUrl;
        public boolean isUploadExamination;

        public boolean isO2O() {
            return drugSourceType == 1;
        }
    }

    /**
     * Payload for the default expert appointment card; time feeds both the title and the view
     * model.
     */
    public static class ExpertDateJson implements Serializable{
        HHDoctorInfo doctor;
        long time;
        float price;
        long medicRecordId;
        String orderId;
    }

    /**
     * TYPE is compared with serviceType in cardExpertDate to choose this payload; statusList
     * starts empty so a missing key gives an empty list rather than null.
     */
    public static class ExpertVideoJson implements Serializable{
        static final String TYPE = "expert";
        int version;
        public float price;
        public List<ExpertStatus> statusList = new ArrayList<>();
        public HHDoctorInfo doctor;
        public long time;
        public String status;
        public int statusNum;
        public String title;
        public String tips;
        public String serviceType;
        public String orderId;
        public String orderType;
        public String jumpUrl;
        public boolean isLinkServer;
        public long medicRecordId;
    }

    /**
     * The constructor sets only name and num, leaving code null.
     */
    public static class ExpertStatus implements Serializable{
        public String name;
        public String code;
        public int num;

        public ExpertStatus(String txt, int n){
            this.name = txt;
            this.num = n;
        }
    }

    /**
     * version defaults to 1; length and width are image dimensions in the same form BannerJson
     * uses.
     */
    public static class ReportV2Json implements Serializable {
        int version = 1;
        public String img;
        public String name;
        public String title;
        public String time;
        public String toUrl;
        public float length;
        public float width;
        public String orderId;
    }

    /**
     * startTime and endTime are kept as strings and passed to CardUtils for both the displayed
     * range and the expiry check.
     */
    public static class AppointDoctorJson implements Serializable{
        public String doctorName;
        public String doctorId;
        public String startTime;
        public String endTime;
        public String photo;
    }
}
