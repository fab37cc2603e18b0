/*
 * Turns Android layout resource ids into data binding objects for this module, and answers the
 * reverse and helper lookups that the data binding library asks a mapper for. A layout id first
 * goes through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small internal number starting at
 * 1. getDataBinder then picks one of three switch methods by that number, in blocks of fifty. The
 * chosen case checks the root view's tag before it builds the matching binding class. getLayoutId
 * goes the other way, from a tag string to a layout id, and convertBrIdToString names binding
 * variables. The static tables are filled once during class initialization and are only read
 * afterwards.
 */
package com.galmenix.app.patient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.databinding.ActivityAboutLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityHealthHomeLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityHpbrowserBindingImpl;
import com.galmenix.app.patient.databinding.ActivityIdCardActiveLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPayDetailLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPayResultLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPdfReadLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPhotoBrowsersBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPlayerBindingImpl;
import com.galmenix.app.patient.databinding.ActivitySuperAlertLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityTextDoctorLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentHealthHomeLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentOrderSuccessLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhCardContainerLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhCommonToolbarBindingImpl;
import com.galmenix.app.patient.databinding.HhTrtsWindowLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhUploadImageListItemBindingImpl;
import com.galmenix.app.patient.databinding.HpBindSystemToolbarBindingImpl;
import com.galmenix.app.patient.databinding.HpCallSelectMemberLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardActivityLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardDoctorStateBindingImpl;
import com.galmenix.app.patient.databinding.HpCardProductRightsLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardTextBindingImpl;
import com.galmenix.app.patient.databinding.HpLaunchViewBindingImpl;
import com.galmenix.app.patient.databinding.HpMapServiceLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpMapServiceResultItemBindingImpl;
import com.galmenix.app.patient.databinding.ActivityAddressCreateLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityAddressListLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityCityListLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpAddressDialogBindingImpl;
import com.galmenix.app.patient.databinding.HpAddressConfirmLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCityHotsLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityDrugAddCountLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityHospitalDetailLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityRealNameLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpNpsItemLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpPayButtonsLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpRadioButtonBindingImpl;
import com.galmenix.app.patient.databinding.HpSelectFromBottomLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpVipCardTipsBindingImpl;
import com.galmenix.app.patient.databinding.HpVipCardUserLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpVipHeaderInfoBindingImpl;
import com.galmenix.app.patient.databinding.HpVipPayLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpVipPriceItemLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpVipProductCardLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityAddMemberBindingImpl;
import com.galmenix.app.patient.databinding.ActivityAddSucBindingImpl;
import com.galmenix.app.patient.databinding.ActivityCreateHealthLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityInitFirstLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityLoginPhoneLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityLoginSmsCodeLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityRegisteLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityUpgradeVipLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityVipLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityVipSelectCardLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentMembersLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentOrderInfoLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhCardAppointDoctorLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhCardExpertStepViewBindingImpl;
import com.galmenix.app.patient.databinding.HhCardHospitalSuccessBindingImpl;
import com.galmenix.app.patient.databinding.HhFeedbackRateItemLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardAppointmentDoctorLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardBannerBindingImpl;
import com.galmenix.app.patient.databinding.HpCardCommonListBindingImpl;
import com.galmenix.app.patient.databinding.HpCardCommonModuleBindingImpl;
import com.galmenix.app.patient.databinding.HpCardDoctorBindingImpl;
import com.galmenix.app.patient.databinding.HpCardDrugBindingImpl;
import com.galmenix.app.patient.databinding.HpCardExpertInfoBindingImpl;
import com.galmenix.app.patient.databinding.HpCardExpertSuccessBindingImpl;
import com.galmenix.app.patient.databinding.HpCardExpertVideoBindingImpl;
import com.galmenix.app.patient.databinding.HpCardExpertVideoLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardFeedbackBindingImpl;
import com.galmenix.app.patient.databinding.HpCardHealthApSuccessV2LayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardHealthAppointmentLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardHealthDoctorInfoLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardHealthReportLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpCardRecommendDoctorBindingImpl;
import com.galmenix.app.patient.databinding.HpCardReportV2BindingImpl;
import com.galmenix.app.patient.databinding.HpCardSummaryBindingImpl;
import com.galmenix.app.patient.databinding.HpCardTimeSoltViewBindingImpl;
import com.galmenix.app.patient.databinding.HpCardVideoBindingImpl;
import com.galmenix.app.patient.databinding.HpCardVipServiceBindingImpl;
import com.galmenix.app.patient.databinding.HpCardVipSuccessLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpExpertDetailViewBindingImpl;
import com.galmenix.app.patient.databinding.HpExpertViewLayoutBindingImpl;
import com.galmenix.app.patient.databinding.RecordsPhotoViewBindingImpl;
import com.galmenix.app.patient.databinding.RecordsThumbnailViewBindingImpl;
import com.galmenix.app.patient.databinding.ActivityAddAccountLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityBindRecyclerLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityBuyVipLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityChangePhoneNumLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityLiveVideoLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityUnregistLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityVipAutoBuyLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentMembersDelLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhCommonHintDialogLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpAvChatPhotosViewBindingImpl;
import com.galmenix.app.patient.databinding.HhDeviceListItemLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhBindDeviceSuccessLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhBindInputRandomCodeLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhBindSearchResultLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhBindSearchDeviceLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentSearchDeviceLayoutBindingImpl;
import com.galmenix.app.patient.databinding.FragmentDeviceListLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhHealthCardLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhLiveHeaderViewBindingImpl;
import com.galmenix.app.patient.databinding.HhMessageFuncviewPageLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpAudioRecordLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpBirthdayViewBindingImpl;
import com.galmenix.app.patient.databinding.HpCardHealthAppointmentSuccessLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpExpertVideoAlertLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpExpertVideoStateWaitLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpHealthSectionBindingImpl;
import com.galmenix.app.patient.databinding.HpHomeLiveItemLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpLeaveLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpLiveVideoCommentBindingImpl;
import com.galmenix.app.patient.databinding.HpUserBaseInfoBindingImpl;
import com.galmenix.app.patient.databinding.ActivityDrugOrderConfirmLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPrescriptionWaitLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpDrugOrderHeaderBindingImpl;
import com.galmenix.app.patient.databinding.HpDrugOrderConfirmFooterBindingImpl;
import com.galmenix.app.patient.databinding.HpDrugOrderDetailFooterBindingImpl;
import com.galmenix.app.patient.databinding.HpDrugOrderAddressInfoBindingImpl;
import com.galmenix.app.patient.databinding.HpDrugOrderStateLayoutBindingImpl;
import com.galmenix.app.patient.databinding.ActivityPayForGoodsLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HhDrugBuyConfirmIcdLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpDrugProviderLayoutBindingImpl;
import com.galmenix.app.patient.databinding.HpExpertPriceViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper serves needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the internalGetViewDataBinding method for its block of
 * fifty, and a tag entry in InnerLayoutIdLookup. Without the lookup put, getDataBinder returns
 * null for that layout. Without the case, the block method falls through to null. If the tag
 * string differs from the literal in the case, binding throws IllegalArgumentException for every
 * view of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a layout id it does not
   * hold, and getDataBinder treats anything not above 0 as unknown. A constant of 0 could not be
   * told apart from a miss, so its layout would never bind.
   */
  private static final int LAYOUT_ACTIVITYABOUTLAYOUT = 1;

  /**
   * Only the numeric value of a constant matters. The field's name and its place in this list do
   * not affect routing; routing depends only on which block the value falls in and on which switch
   * holds its case.
   */
  private static final int LAYOUT_ACTIVITYADDACCOUNTLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYADDMEMBER = 3;

  private static final int LAYOUT_ACTIVITYADDSUC = 4;

  private static final int LAYOUT_ACTIVITYBINDRECYCLERLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYBUYVIPLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUMLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCOMPANYPICLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYCREATEHEALTHLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYDRUGSDETAILLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYHEALTHHOMELAYOUT = 11;

  private static final int LAYOUT_ACTIVITYHPBROWSER = 12;

  private static final int LAYOUT_ACTIVITYIDCARDACTIVELAYOUT = 13;

  private static final int LAYOUT_ACTIVITYINITFIRSTLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYLIVEVIDEOLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYLOGINPHONELAYOUT = 16;

  private static final int LAYOUT_ACTIVITYLOGINSMSCODELAYOUT = 17;

  private static final int LAYOUT_ACTIVITYPAYDETAILLAYOUT = 18;

  private static final int LAYOUT_ACTIVITYPAYFORGOODSLAYOUT = 19;

  private static final int LAYOUT_ACTIVITYPAYRESULTLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYPDFREADLAYOUT = 21;

  private static final int LAYOUT_ACTIVITYPHOTOBROWSERS = 22;

  private static final int LAYOUT_ACTIVITYPLAYER = 23;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONWAITLAYOUT = 24;

  private static final int LAYOUT_ACTIVITYREGISTELAYOUT = 25;

  private static final int LAYOUT_ACTIVITYSUPERALERTLAYOUT = 26;

  private static final int LAYOUT_ACTIVITYTEXTDOCTORLAYOUT = 27;

  private static final int LAYOUT_ACTIVITYUNREGISTLAYOUT = 28;

  private static final int LAYOUT_ACTIVITYUPGRADEVIPLAYOUT = 29;

  private static final int LAYOUT_ACTIVITYVIPAUTOBUYLAYOUT = 30;

  private static final int LAYOUT_ACTIVITYVIPLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYVIPSELECTCARDLAYOUT = 32;

  /**
   * Fragment layouts share the same number space as activities and item views. No prefix or range
   * is reserved per kind of screen, so 33 is routed by arithmetic alone, to block (33 - 1) / 50 =
   * 0.
   */
  private static final int LAYOUT_FRAGMENTHEALTHHOMELAYOUT = 33;

  private static final int LAYOUT_FRAGMENTMEMBERSDELLAYOUT = 34;

  private static final int LAYOUT_FRAGMENTMEMBERSLAYOUT = 35;

  private static final int LAYOUT_FRAGMENTORDERINFOLAYOUT = 36;

  private static final int LAYOUT_FRAGMENTORDERSUCCESSLAYOUT = 37;

  private static final int LAYOUT_HHCARDAPPOINTDOCTORLAYOUT = 38;

  private static final int LAYOUT_HHCARDCONTAINERLAYOUT = 39;

  private static final int LAYOUT_HHCARDEXPERTSTEPVIEW = 40;

  private static final int LAYOUT_HHCARDHOSPITALSUCCESS = 41;

  private static final int LAYOUT_HHCOMMONHINTDIALOGLAYOUT = 42;

  private static final int LAYOUT_HHCOMMONTOOLBAR = 43;

  private static final int LAYOUT_HHDEVICELISTITEMLAYOUT = 44;

  private static final int LAYOUT_HHDRUGBUYCONFIRMICDLAYOUT = 45;

  private static final int LAYOUT_HHFEEDBACKRATEITEMLAYOUT = 46;

  private static final int LAYOUT_HHHEALTHCARDLAYOUT = 47;

  private static final int LAYOUT_HHLIVEHEADERVIEW = 48;

  private static final int LAYOUT_HHMESSAGEFUNCVIEWPAGELAYOUT = 49;

  /**
   * 50 is the highest number the first block handles: (50 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0, so its case must live in that method and not in the next one.
   */
  private static final int LAYOUT_HHTRTSWINDOWLAYOUT = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. This constant and every one up to 100 must have
   * its case in internalGetViewDataBinding1, because getDataBinder never asks another block method
   * about them.
   */
  private static final int LAYOUT_HHUPLOADIMAGELISTITEM = 51;

  private static final int LAYOUT_HPAUDIORECORDLAYOUT = 52;

  private static final int LAYOUT_HPAVCHATPHOTOSVIEW = 53;

  private static final int LAYOUT_HPBINDSYSTEMTOOLBAR = 54;

  private static final int LAYOUT_HPBIRTHDAYVIEW = 55;

  private static final int LAYOUT_HPCALLSELECTMEMBERLAYOUT = 56;

  private static final int LAYOUT_HPCARDACTIVITYLAYOUT = 57;

  private static final int LAYOUT_HPCARDAPPOINTMENTDOCTORLAYOUT = 58;

  private static final int LAYOUT_HPCARDBANNER = 59;

  private static final int LAYOUT_HPCARDCOMMONLIST = 60;

  private static final int LAYOUT_HPCARDCOMMONMODULE = 61;

  private static final int LAYOUT_HPCARDDOCTOR = 62;

  private static final int LAYOUT_HPCARDDOCTORSTATE = 63;

  private static final int LAYOUT_HPCARDDRUG = 64;

  private static final int LAYOUT_HPCARDEXPERTINFO = 65;

  private static final int LAYOUT_HPCARDEXPERTSUCCESS = 66;

  private static final int LAYOUT_HPCARDEXPERTVIDEO = 67;

  private static final int LAYOUT_HPCARDEXPERTVIDEOLAYOUT = 68;

  private static final int LAYOUT_HPCARDFEEDBACK = 69;

  /**
   * The values 70, 71 and 72 are not in declaration order here, and that does not matter: the
   * switch matches on value only. Each of the three still needs a distinct value and a case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_HPCARDHEALTHAPPOINTMENTLAYOUT = 71;

  private static final int LAYOUT_HPCARDHEALTHAPPOINTMENTSUCCESSLAYOUT = 72;

  private static final int LAYOUT_HPCARDHEALTHAPSUCCESSV2LAYOUT = 70;

  private static final int LAYOUT_HPCARDHEALTHDOCTORINFOLAYOUT = 73;

  private static final int LAYOUT_HPCARDHEALTHREPORTLAYOUT = 74;

  private static final int LAYOUT_HPCARDPRODUCTRIGHTSLAYOUT = 75;

  private static final int LAYOUT_HPCARDRECOMMENDDOCTOR = 76;

  private static final int LAYOUT_HPCARDREPORTV2 = 77;

  private static final int LAYOUT_HPCARDSUMMARY = 78;

  private static final int LAYOUT_HPCARDTEXT = 79;

  private static final int LAYOUT_HPCARDTIMESOLTVIEW = 80;

  private static final int LAYOUT_HPCARDVIDEO = 81;

  private static final int LAYOUT_HPCARDVIPSERVICE = 82;

  private static final int LAYOUT_HPCARDVIPSUCCESSLAYOUT = 83;

  private static final int LAYOUT_HPDRUGPROVIDERLAYOUT = 84;

  private static final int LAYOUT_HPEXPERTDETAILVIEW = 85;

  private static final int LAYOUT_HPEXPERTVIDEOALERTLAYOUT = 86;

  private static final int LAYOUT_HPEXPERTVIDEOCALLINGLAYOUT = 87;

  private static final int LAYOUT_HPEXPERTVIDEOFAILLAYOUT = 88;

  private static final int LAYOUT_HPEXPERTVIDEOSTATEWAITLAYOUT = 89;

  private static final int LAYOUT_HPEXPERTVIEWLAYOUT = 90;

  private static final int LAYOUT_HPHEALTHSECTION = 91;

  private static final int LAYOUT_HPHOMELIVEITEMLAYOUT = 92;

  private static final int LAYOUT_HPLAUNCHVIEW = 93;

  private static final int LAYOUT_HPLEAVELAYOUT = 94;

  private static final int LAYOUT_HPLIVEVIDEOCOMMENT = 95;

  private static final int LAYOUT_HPNPSITEMLAYOUT = 96;

  private static final int LAYOUT_HPPAYBUTTONSLAYOUT = 97;

  private static final int LAYOUT_HPRADIOBUTTON = 98;

  private static final int LAYOUT_HPSELECTFROMBOTTOMLAYOUT = 99;

  /**
   * 100 is the last number of the second block, since (100 - 1) / 50 = 1. Moving it to 101 would
   * silently send it to internalGetViewDataBinding2 instead.
   */
  private static final int LAYOUT_HPUSERBASEINFO = 100;

  /**
   * 101 starts the third block, (101 - 1) / 50 = 2. That is why the vip, records, map, address and
   * device layouts from here on are switched in internalGetViewDataBinding2 and not next to the
   * other hp_ layouts with lower numbers.
   */
  private static final int LAYOUT_HPVIPCARDTIPS = 101;

  private static final int LAYOUT_HPVIPCARDUSERLAYOUT = 102;

  private static final int LAYOUT_HPVIPHEADERINFO = 103;

  private static final int LAYOUT_HPVIPPAYLAYOUT = 104;

  private static final int LAYOUT_HPVIPPRICEITEMLAYOUT = 105;

  private static final int LAYOUT_HPVIPPRODUCTCARDLAYOUT = 106;

  private static final int LAYOUT_RECORDSPHOTOVIEW = 107;

  private static final int LAYOUT_RECORDSTHUMBNAILVIEW = 108;

  /**
   * The map service constants continue the third block directly after the records views: 109 and
   * 110 both give (n - 1) / 50 = 2.
   */
  private static final int LAYOUT_HPMAPSERVICELAYOUT = 109;

  private static final int LAYOUT_HPMAPSERVICERESULTITEM = 110;

  private static final int LAYOUT_ACTIVITYADDRESSCREATELAYOUT = 111;

  private static final int LAYOUT_ACTIVITYADDRESSLISTLAYOUT = 112;

  private static final int LAYOUT_ACTIVITYCITYLISTLAYOUT = 113;

  private static final int LAYOUT_HPADDRESSDIALOG = 114;

  private static final int LAYOUT_HPADDRESSCONFIRMLAYOUT = 115;

  private static final int LAYOUT_HPCITYHOTSLAYOUT = 116;

  private static final int LAYOUT_ACTIVITYDRUGADDCOUNTLAYOUT = 117;

  private static final int LAYOUT_ACTIVITYHOSPITALDETAILLAYOUT = 118;

  private static final int LAYOUT_ACTIVITYREALNAMELAYOUT = 119;
  /**
   * The device binding constants run downward from 125 to 120 in declaration order. The values
   * only need to be unique; a repeated value would be rejected as a duplicate case label in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_HHBINDDEVICESUCCESSLAYOUT = 125;

  private static final int LAYOUT_HHBINDINPUTRANDOMCODELAYOUT = 124;

  private static final int LAYOUT_HHBINDSEARCHRESULTLAYOUT = 123;

  private static final int LAYOUT_HHBINDSEARCHDEVICELAYOUT = 122;

  private static final int LAYOUT_FRAGMENTSEARCHDEVICELAYOUT = 121;

  private static final int LAYOUT_FRAGMENTDEVICELISTLAYOUT = 120;

  // the drug order screens and price view (140-146; pay for goods, prescription wait, ICD and
  // provider keep their first-commit numbers above)
  private static final int LAYOUT_ACTIVITYDRUGORDERCONFIRMLAYOUT = 140;
  /**
   * 141 to 146 fall in the third block like 140: (146 - 1) / 50 = 2. Any constant above 150 would
   * compute block 3, for which getDataBinder has no case, so that layout would get null even with
   * a lookup entry and a switch case.
   */
  private static final int LAYOUT_HPDRUGORDERHEADER = 141;
  private static final int LAYOUT_HPDRUGORDERCONFIRMFOOTER = 142;
  private static final int LAYOUT_HPDRUGORDERDETAILFOOTER = 143;
  private static final int LAYOUT_HPDRUGORDERADDRESSINFO = 144;
  private static final int LAYOUT_HPDRUGORDERSTATELAYOUT = 145;
  private static final int LAYOUT_HPEXPERTPRICEVIEW = 146;

  /**
   * Maps R.layout resource ids, which are build-time integers that are not small or consecutive,
   * onto the dense LAYOUT_ numbers so they can drive a switch. 108 is only the starting capacity;
   * the static block below puts 128 entries and the array grows as needed. It is written once
   * during class initialization and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(108);

  static {
    // Insertion order here has no effect, because SparseIntArray keeps its keys sorted and finds
    // them by binary search. A repeated layout id would replace the earlier value, so each
    // R.layout key must appear once, paired with the number whose case builds its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_layout, LAYOUT_ACTIVITYABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_home_layout, LAYOUT_ACTIVITYHEALTHHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hpbrowser, LAYOUT_ACTIVITYHPBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card_active_layout, LAYOUT_ACTIVITYIDCARDACTIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_detail_layout, LAYOUT_ACTIVITYPAYDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result_layout, LAYOUT_ACTIVITYPAYRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_read_layout, LAYOUT_ACTIVITYPDFREADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_browsers, LAYOUT_ACTIVITYPHOTOBROWSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_alert_layout, LAYOUT_ACTIVITYSUPERALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_doctor_layout, LAYOUT_ACTIVITYTEXTDOCTORLAYOUT);
    // fragment_health_home_layout maps to 33, in the first block. Its binding is built by
    // internalGetViewDataBinding0 only when the root tag is exactly
    // "layout/fragment_health_home_layout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_home_layout, LAYOUT_FRAGMENTHEALTHHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_success_layout, LAYOUT_FRAGMENTORDERSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_card_container_layout, LAYOUT_HHCARDCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_common_toolbar, LAYOUT_HHCOMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_trts_window_layout, LAYOUT_HHTRTSWINDOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_upload_image_list_item, LAYOUT_HHUPLOADIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_bind_system_toolbar, LAYOUT_HPBINDSYSTEMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_call_select_member_layout, LAYOUT_HPCALLSELECTMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_activity_layout, LAYOUT_HPCARDACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_doctor_state, LAYOUT_HPCARDDOCTORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_product_rights_layout, LAYOUT_HPCARDPRODUCTRIGHTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_text, LAYOUT_HPCARDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_launch_view, LAYOUT_HPLAUNCHVIEW);
    // The map service pair maps to 109 and 110, both in the third block, even though they are
    // listed here among first-block layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_map_service_layout, LAYOUT_HPMAPSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_map_service_result_item, LAYOUT_HPMAPSERVICERESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_create_layout, LAYOUT_ACTIVITYADDRESSCREATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list_layout, LAYOUT_ACTIVITYADDRESSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_list_layout, LAYOUT_ACTIVITYCITYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_address_dialog, LAYOUT_HPADDRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_address_confirm_layout, LAYOUT_HPADDRESSCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_city_hots_layout, LAYOUT_HPCITYHOTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drug_add_count_layout, LAYOUT_ACTIVITYDRUGADDCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hospital_detail_layout, LAYOUT_ACTIVITYHOSPITALDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_layout, LAYOUT_ACTIVITYREALNAMELAYOUT);
    // hp_av_chat_photos_view maps to 53, so (53 - 1) / 50 = 1 routes it to
    // internalGetViewDataBinding1, although it is listed here with the device layouts that go to
    // the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_av_chat_photos_view, LAYOUT_HPAVCHATPHOTOSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_device_list_item_layout, LAYOUT_HHDEVICELISTITEMLAYOUT);
    // The six device entries map to 125 down to 120. Each one routes to
    // internalGetViewDataBinding2, for example (125 - 1) / 50 = 2 and (120 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_bind_device_success_layout, LAYOUT_HHBINDDEVICESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_bind_input_random_code_layout, LAYOUT_HHBINDINPUTRANDOMCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_bind_search_result_layout, LAYOUT_HHBINDSEARCHRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_bind_search_device_layout, LAYOUT_HHBINDSEARCHDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_device_layout, LAYOUT_FRAGMENTSEARCHDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_layout, LAYOUT_FRAGMENTDEVICELISTLAYOUT);
    // R.layout.activity_drug_order_confirm_layout maps to 140, which getDataBinder sends to block
    // (140 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drug_order_confirm_layout, LAYOUT_ACTIVITYDRUGORDERCONFIRMLAYOUT);
    // activity_prescription_wait_layout maps to 24 even though it sits among the 140-range
    // entries: (24 - 1) / 50 = 0 sends it to the first block method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription_wait_layout, LAYOUT_ACTIVITYPRESCRIPTIONWAITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_drug_order_header, LAYOUT_HPDRUGORDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_drug_order_confirm_footer, LAYOUT_HPDRUGORDERCONFIRMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_drug_order_detail_footer, LAYOUT_HPDRUGORDERDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_drug_order_address_info, LAYOUT_HPDRUGORDERADDRESSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_drug_order_state_layout, LAYOUT_HPDRUGORDERSTATELAYOUT);
    // activity_pay_for_goods_layout maps to 19, so it is handled in internalGetViewDataBinding0,
    // where it is also the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_for_goods_layout, LAYOUT_ACTIVITYPAYFORGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_drug_buy_confirm_icd_layout, LAYOUT_HHDRUGBUYCONFIRMICDLAYOUT);
    // hp_drug_provider_layout maps to 84 and is switched in internalGetViewDataBinding1, since (84
    // - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_drug_provider_layout, LAYOUT_HPDRUGPROVIDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_expert_price_view, LAYOUT_HPEXPERTPRICEVIEW);
    // From here the nps, pay button, radio and bottom-select layouts take 96 to 99, in the second
    // block. The vip entries that follow take 101 to 106, in the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_nps_item_layout, LAYOUT_HPNPSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_pay_buttons_layout, LAYOUT_HPPAYBUTTONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_radio_button, LAYOUT_HPRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_select_from_bottom_layout, LAYOUT_HPSELECTFROMBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_vip_card_tips, LAYOUT_HPVIPCARDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_vip_card_user_layout, LAYOUT_HPVIPCARDUSERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_vip_header_info, LAYOUT_HPVIPHEADERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_vip_pay_layout, LAYOUT_HPVIPPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_vip_price_item_layout, LAYOUT_HPVIPPRICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_vip_product_card_layout, LAYOUT_HPVIPPRODUCTCARDLAYOUT);
    // The member, login, register and vip activity layouts map to small numbers between 3 and 35.
    // All of them resolve to block 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_member, LAYOUT_ACTIVITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_suc, LAYOUT_ACTIVITYADDSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_health_layout, LAYOUT_ACTIVITYCREATEHEALTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_init_first_layout, LAYOUT_ACTIVITYINITFIRSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone_layout, LAYOUT_ACTIVITYLOGINPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms_code_layout, LAYOUT_ACTIVITYLOGINSMSCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registe_layout, LAYOUT_ACTIVITYREGISTELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade_vip_layout, LAYOUT_ACTIVITYUPGRADEVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_layout, LAYOUT_ACTIVITYVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_select_card_layout, LAYOUT_ACTIVITYVIPSELECTCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_members_layout, LAYOUT_FRAGMENTMEMBERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_info_layout, LAYOUT_FRAGMENTORDERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_card_appoint_doctor_layout, LAYOUT_HHCARDAPPOINTDOCTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_card_expert_step_view, LAYOUT_HHCARDEXPERTSTEPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_card_hospital_success, LAYOUT_HHCARDHOSPITALSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_feedback_rate_item_layout, LAYOUT_HHFEEDBACKRATEITEMLAYOUT);
    // The hp_card_ entries in this run map to numbers between 58 and 83, in the second block. The
    // records views at the end of the run jump to 107 and 108, in the third.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_appointment_doctor_layout, LAYOUT_HPCARDAPPOINTMENTDOCTORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_banner, LAYOUT_HPCARDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_common_list, LAYOUT_HPCARDCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_common_module, LAYOUT_HPCARDCOMMONMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_doctor, LAYOUT_HPCARDDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_drug, LAYOUT_HPCARDDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_expert_info, LAYOUT_HPCARDEXPERTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_expert_success, LAYOUT_HPCARDEXPERTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_expert_video, LAYOUT_HPCARDEXPERTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_expert_video_layout, LAYOUT_HPCARDEXPERTVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_feedback, LAYOUT_HPCARDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_health_ap_success_v2_layout, LAYOUT_HPCARDHEALTHAPSUCCESSV2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_health_appointment_layout, LAYOUT_HPCARDHEALTHAPPOINTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_health_doctor_info_layout, LAYOUT_HPCARDHEALTHDOCTORINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_health_report_layout, LAYOUT_HPCARDHEALTHREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_recommend_doctor, LAYOUT_HPCARDRECOMMENDDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_report_v2, LAYOUT_HPCARDREPORTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_summary, LAYOUT_HPCARDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_time_solt_view, LAYOUT_HPCARDTIMESOLTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_video, LAYOUT_HPCARDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_vip_service, LAYOUT_HPCARDVIPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_vip_success_layout, LAYOUT_HPCARDVIPSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_expert_detail_view, LAYOUT_HPEXPERTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_expert_view_layout, LAYOUT_HPEXPERTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.records_photo_view, LAYOUT_RECORDSPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.records_thumbnail_view, LAYOUT_RECORDSTHUMBNAILVIEW);
    // This run maps layouts to first-block numbers 2 to 49 and to second-block numbers 52 to 100.
    // Its position near the end of the block changes nothing about routing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_account_layout, LAYOUT_ACTIVITYADDACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_recycler_layout, LAYOUT_ACTIVITYBINDRECYCLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip_layout, LAYOUT_ACTIVITYBUYVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_num_layout, LAYOUT_ACTIVITYCHANGEPHONENUMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_video_layout, LAYOUT_ACTIVITYLIVEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregist_layout, LAYOUT_ACTIVITYUNREGISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_auto_buy_layout, LAYOUT_ACTIVITYVIPAUTOBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_members_del_layout, LAYOUT_FRAGMENTMEMBERSDELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_common_hint_dialog_layout, LAYOUT_HHCOMMONHINTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_health_card_layout, LAYOUT_HHHEALTHCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_live_header_view, LAYOUT_HHLIVEHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_message_funcview_page_layout, LAYOUT_HHMESSAGEFUNCVIEWPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_audio_record_layout, LAYOUT_HPAUDIORECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_birthday_view, LAYOUT_HPBIRTHDAYVIEW);
    // hp_card_health_appointment_success_layout maps to 72 even though its neighbours in this list
    // are handled elsewhere; (72 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_card_health_appointment_success_layout, LAYOUT_HPCARDHEALTHAPPOINTMENTSUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_expert_video_alert_layout, LAYOUT_HPEXPERTVIDEOALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_expert_video_state_wait_layout, LAYOUT_HPEXPERTVIDEOSTATEWAITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_health_section, LAYOUT_HPHEALTHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_home_live_item_layout, LAYOUT_HPHOMELIVEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_leave_layout, LAYOUT_HPLEAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_live_video_comment, LAYOUT_HPLIVEVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hp_user_base_info, LAYOUT_HPUSERBASEINFO);
  }

  /**
   * Builds bindings for internal numbers 1 to 50, the first block chosen by getDataBinder. Each
   * case accepts the view only if its tag equals the string "layout/<name>_0" for that layout, and
   * then constructs the binding class with the given component and root view. Any other tag throws
   * IllegalArgumentException with the received tag in the message, and a number with no case
   * returns null. tag is never null here, because getDataBinder throws before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case order has no effect, since Java matches the value. That is why the cases can be grouped
    // freely, here starting at 19, 24 and 45 before going back to lower numbers.
    switch(internalId) {
      case  LAYOUT_ACTIVITYPAYFORGOODSLAYOUT: {
        // equals is called on the literal rather than on tag. A tag that is not a String, such as
        // an Integer set by other code, therefore just fails the match and leads to the exception
        // below instead of a ClassCastException.
        if ("layout/activity_pay_for_goods_layout_0".equals(tag)) {
          return new ActivityPayForGoodsLayoutBindingImpl(component, view);
        }
        // Throwing rather than returning null stops a view inflated from some other layout from
        // being handed to this binding class, which would otherwise be given a view tree it was
        // not built for.
        throw new IllegalArgumentException("The tag for activity_pay_for_goods_layout is invalid. Received: " + tag);
      }
      // 24: (24 - 1) / 50 = 0, so this prescription wait case belongs in the first block even
      // though its lookup entry is listed next to the 140-range constants.
      case  LAYOUT_ACTIVITYPRESCRIPTIONWAITLAYOUT: {
        if ("layout/activity_prescription_wait_layout_0".equals(tag)) {
          return new ActivityPrescriptionWaitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prescription_wait_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHDRUGBUYCONFIRMICDLAYOUT: {
        if ("layout/hh_drug_buy_confirm_icd_layout_0".equals(tag)) {
          return new HhDrugBuyConfirmIcdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_drug_buy_confirm_icd_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHMESSAGEFUNCVIEWPAGELAYOUT: {
        if ("layout/hh_message_funcview_page_layout_0".equals(tag)) {
          return new HhMessageFuncviewPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_message_funcview_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHLIVEHEADERVIEW: {
        if ("layout/hh_live_header_view_0".equals(tag)) {
          return new HhLiveHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_live_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHHEALTHCARDLAYOUT: {
        if ("layout/hh_health_card_layout_0".equals(tag)) {
          return new HhHealthCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_health_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHDEVICELISTITEMLAYOUT: {
        if ("layout/hh_device_list_item_layout_0".equals(tag)) {
          return new HhDeviceListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_device_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCOMMONHINTDIALOGLAYOUT: {
        if ("layout/hh_common_hint_dialog_layout_0".equals(tag)) {
          return new HhCommonHintDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_common_hint_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSDELLAYOUT: {
        if ("layout/fragment_members_del_layout_0".equals(tag)) {
          return new FragmentMembersDelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_members_del_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPAUTOBUYLAYOUT: {
        if ("layout/activity_vip_auto_buy_layout_0".equals(tag)) {
          return new ActivityVipAutoBuyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_auto_buy_layout is invalid. Received: " + tag);
      }
      // 28 is one of the second batch of first-block cases; this run goes down from 49 to 2 before
      // the remaining lower numbers.
      case  LAYOUT_ACTIVITYUNREGISTLAYOUT: {
        if ("layout/activity_unregist_layout_0".equals(tag)) {
          return new ActivityUnregistLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unregist_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEVIDEOLAYOUT: {
        if ("layout/activity_live_video_layout_0".equals(tag)) {
          return new ActivityLiveVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONENUMLAYOUT: {
        if ("layout/activity_change_phone_num_layout_0".equals(tag)) {
          return new ActivityChangePhoneNumLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_num_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBUYVIPLAYOUT: {
        if ("layout/activity_buy_vip_layout_0".equals(tag)) {
          return new ActivityBuyVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_vip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDRECYCLERLAYOUT: {
        if ("layout/activity_bind_recycler_layout_0".equals(tag)) {
          return new ActivityBindRecyclerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_recycler_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDACCOUNTLAYOUT: {
        if ("layout/activity_add_account_layout_0".equals(tag)) {
          return new ActivityAddAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHFEEDBACKRATEITEMLAYOUT: {
        if ("layout/hh_feedback_rate_item_layout_0".equals(tag)) {
          return new HhFeedbackRateItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_feedback_rate_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCARDHOSPITALSUCCESS: {
        if ("layout/hh_card_hospital_success_0".equals(tag)) {
          return new HhCardHospitalSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_card_hospital_success is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCARDEXPERTSTEPVIEW: {
        if ("layout/hh_card_expert_step_view_0".equals(tag)) {
          return new HhCardExpertStepViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_card_expert_step_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCARDAPPOINTDOCTORLAYOUT: {
        if ("layout/hh_card_appoint_doctor_layout_0".equals(tag)) {
          return new HhCardAppointDoctorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_card_appoint_doctor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERINFOLAYOUT: {
        if ("layout/fragment_order_info_layout_0".equals(tag)) {
          return new FragmentOrderInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERSLAYOUT: {
        if ("layout/fragment_members_layout_0".equals(tag)) {
          return new FragmentMembersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_members_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPSELECTCARDLAYOUT: {
        if ("layout/activity_vip_select_card_layout_0".equals(tag)) {
          return new ActivityVipSelectCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_select_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPLAYOUT: {
        if ("layout/activity_vip_layout_0".equals(tag)) {
          return new ActivityVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADEVIPLAYOUT: {
        if ("layout/activity_upgrade_vip_layout_0".equals(tag)) {
          return new ActivityUpgradeVipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade_vip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTELAYOUT: {
        if ("layout/activity_registe_layout_0".equals(tag)) {
          return new ActivityRegisteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_registe_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSMSCODELAYOUT: {
        if ("layout/activity_login_sms_code_layout_0".equals(tag)) {
          return new ActivityLoginSmsCodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_sms_code_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPHONELAYOUT: {
        if ("layout/activity_login_phone_layout_0".equals(tag)) {
          return new ActivityLoginPhoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINITFIRSTLAYOUT: {
        if ("layout/activity_init_first_layout_0".equals(tag)) {
          return new ActivityInitFirstLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_init_first_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEHEALTHLAYOUT: {
        if ("layout/activity_create_health_layout_0".equals(tag)) {
          return new ActivityCreateHealthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_health_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDSUC: {
        if ("layout/activity_add_suc_0".equals(tag)) {
          return new ActivityAddSucBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_suc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDMEMBER: {
        if ("layout/activity_add_member_0".equals(tag)) {
          return new ActivityAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_member is invalid. Received: " + tag);
      }
      // 1, the lowest internal number: (1 - 1) / 50 = 0. 0 itself is never routed, because
      // getDataBinder stops at the positive check.
      case  LAYOUT_ACTIVITYABOUTLAYOUT: {
        if ("layout/activity_about_layout_0".equals(tag)) {
          return new ActivityAboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHHOMELAYOUT: {
        if ("layout/activity_health_home_layout_0".equals(tag)) {
          return new ActivityHealthHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHPBROWSER: {
        if ("layout/activity_hpbrowser_0".equals(tag)) {
          return new ActivityHpbrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hpbrowser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDCARDACTIVELAYOUT: {
        if ("layout/activity_id_card_active_layout_0".equals(tag)) {
          return new ActivityIdCardActiveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_id_card_active_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYDETAILLAYOUT: {
        if ("layout/activity_pay_detail_layout_0".equals(tag)) {
          return new ActivityPayDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYRESULTLAYOUT: {
        if ("layout/activity_pay_result_layout_0".equals(tag)) {
          return new ActivityPayResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPDFREADLAYOUT: {
        if ("layout/activity_pdf_read_layout_0".equals(tag)) {
          return new ActivityPdfReadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pdf_read_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOBROWSERS: {
        if ("layout/activity_photo_browsers_0".equals(tag)) {
          return new ActivityPhotoBrowsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_browsers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPERALERTLAYOUT: {
        if ("layout/activity_super_alert_layout_0".equals(tag)) {
          return new ActivitySuperAlertLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_alert_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTDOCTORLAYOUT: {
        if ("layout/activity_text_doctor_layout_0".equals(tag)) {
          return new ActivityTextDoctorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_doctor_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHHOMELAYOUT: {
        if ("layout/fragment_health_home_layout_0".equals(tag)) {
          return new FragmentHealthHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSUCCESSLAYOUT: {
        if ("layout/fragment_order_success_layout_0".equals(tag)) {
          return new FragmentOrderSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCARDCONTAINERLAYOUT: {
        if ("layout/hh_card_container_layout_0".equals(tag)) {
          return new HhCardContainerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_card_container_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCOMMONTOOLBAR: {
        if ("layout/hh_common_toolbar_0".equals(tag)) {
          return new HhCommonToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_common_toolbar is invalid. Received: " + tag);
      }
      // 50 is the last case this method can receive, since 51 and above compute block 1 in
      // getDataBinder.
      case  LAYOUT_HHTRTSWINDOWLAYOUT: {
        if ("layout/hh_trts_window_layout_0".equals(tag)) {
          return new HhTrtsWindowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_trts_window_layout is invalid. Received: " + tag);
      }
    }
    // Reached when internalId is in this block but matches none of the cases. getDataBinder then
    // returns that null to its caller unchanged.
    return null;
  }

  /**
   * Builds bindings for numbers 51 to 100. It has the same contract as
   * internalGetViewDataBinding0: an exact tag match builds the binding, any other tag throws, and
   * an unmatched number returns null. A constant moved into this range must have its case moved
   * here too.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 84: (84 - 1) / 50 = 1, so the drug provider view is built here, not in the third block
      // with the other drug order layouts numbered 140 to 146.
      case  LAYOUT_HPDRUGPROVIDERLAYOUT: {
        if ("layout/hp_drug_provider_layout_0".equals(tag)) {
          return new HpDrugProviderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_drug_provider_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPAVCHATPHOTOSVIEW: {
        if ("layout/hp_av_chat_photos_view_0".equals(tag)) {
          return new HpAvChatPhotosViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_av_chat_photos_view is invalid. Received: " + tag);
      }
      // 100 is the top of this block: (100 - 1) / 50 = 1. The next number, 101, would be sent to
      // internalGetViewDataBinding2.
      case  LAYOUT_HPUSERBASEINFO: {
        if ("layout/hp_user_base_info_0".equals(tag)) {
          return new HpUserBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_user_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HPLIVEVIDEOCOMMENT: {
        if ("layout/hp_live_video_comment_0".equals(tag)) {
          return new HpLiveVideoCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_live_video_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_HPLEAVELAYOUT: {
        if ("layout/hp_leave_layout_0".equals(tag)) {
          return new HpLeaveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_leave_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPHOMELIVEITEMLAYOUT: {
        if ("layout/hp_home_live_item_layout_0".equals(tag)) {
          return new HpHomeLiveItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_home_live_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPHEALTHSECTION: {
        if ("layout/hp_health_section_0".equals(tag)) {
          return new HpHealthSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_health_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HPEXPERTVIDEOSTATEWAITLAYOUT: {
        if ("layout/hp_expert_video_state_wait_layout_0".equals(tag)) {
          return new HpExpertVideoStateWaitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_expert_video_state_wait_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPEXPERTVIDEOALERTLAYOUT: {
        if ("layout/hp_expert_video_alert_layout_0".equals(tag)) {
          return new HpExpertVideoAlertLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_expert_video_alert_layout is invalid. Received: " + tag);
      }
      // 72 is checked here although hp_card_health_appointment_success_layout sits in a later
      // group of the lookup tables; only the number decides the block.
      case  LAYOUT_HPCARDHEALTHAPPOINTMENTSUCCESSLAYOUT: {
        if ("layout/hp_card_health_appointment_success_layout_0".equals(tag)) {
          return new HpCardHealthAppointmentSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_health_appointment_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPBIRTHDAYVIEW: {
        if ("layout/hp_birthday_view_0".equals(tag)) {
          return new HpBirthdayViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_birthday_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HPAUDIORECORDLAYOUT: {
        if ("layout/hp_audio_record_layout_0".equals(tag)) {
          return new HpAudioRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_audio_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPEXPERTVIEWLAYOUT: {
        if ("layout/hp_expert_view_layout_0".equals(tag)) {
          return new HpExpertViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_expert_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPEXPERTDETAILVIEW: {
        if ("layout/hp_expert_detail_view_0".equals(tag)) {
          return new HpExpertDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_expert_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDVIPSUCCESSLAYOUT: {
        if ("layout/hp_card_vip_success_layout_0".equals(tag)) {
          return new HpCardVipSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_vip_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDVIPSERVICE: {
        if ("layout/hp_card_vip_service_0".equals(tag)) {
          return new HpCardVipServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_vip_service is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDVIDEO: {
        if ("layout/hp_card_video_0".equals(tag)) {
          return new HpCardVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDTIMESOLTVIEW: {
        if ("layout/hp_card_time_solt_view_0".equals(tag)) {
          return new HpCardTimeSoltViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_time_solt_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDSUMMARY: {
        if ("layout/hp_card_summary_0".equals(tag)) {
          return new HpCardSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDREPORTV2: {
        if ("layout/hp_card_report_v2_0".equals(tag)) {
          return new HpCardReportV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_report_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDRECOMMENDDOCTOR: {
        if ("layout/hp_card_recommend_doctor_0".equals(tag)) {
          return new HpCardRecommendDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_recommend_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDHEALTHREPORTLAYOUT: {
        if ("layout/hp_card_health_report_layout_0".equals(tag)) {
          return new HpCardHealthReportLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_health_report_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDHEALTHDOCTORINFOLAYOUT: {
        if ("layout/hp_card_health_doctor_info_layout_0".equals(tag)) {
          return new HpCardHealthDoctorInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_health_doctor_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDHEALTHAPPOINTMENTLAYOUT: {
        if ("layout/hp_card_health_appointment_layout_0".equals(tag)) {
          return new HpCardHealthAppointmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_health_appointment_layout is invalid. Received: " + tag);
      }
      // 70 is declared after 71 and 72 among the fields but is matched purely by value, so its
      // place among the cases is irrelevant.
      case  LAYOUT_HPCARDHEALTHAPSUCCESSV2LAYOUT: {
        if ("layout/hp_card_health_ap_success_v2_layout_0".equals(tag)) {
          return new HpCardHealthApSuccessV2LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_health_ap_success_v2_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDFEEDBACK: {
        if ("layout/hp_card_feedback_0".equals(tag)) {
          return new HpCardFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDEXPERTVIDEOLAYOUT: {
        if ("layout/hp_card_expert_video_layout_0".equals(tag)) {
          return new HpCardExpertVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_expert_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDEXPERTVIDEO: {
        if ("layout/hp_card_expert_video_0".equals(tag)) {
          return new HpCardExpertVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_expert_video is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDEXPERTSUCCESS: {
        if ("layout/hp_card_expert_success_0".equals(tag)) {
          return new HpCardExpertSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_expert_success is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDEXPERTINFO: {
        if ("layout/hp_card_expert_info_0".equals(tag)) {
          return new HpCardExpertInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_expert_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDDRUG: {
        if ("layout/hp_card_drug_0".equals(tag)) {
          return new HpCardDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_drug is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDDOCTOR: {
        if ("layout/hp_card_doctor_0".equals(tag)) {
          return new HpCardDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDCOMMONMODULE: {
        if ("layout/hp_card_common_module_0".equals(tag)) {
          return new HpCardCommonModuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_common_module is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDCOMMONLIST: {
        if ("layout/hp_card_common_list_0".equals(tag)) {
          return new HpCardCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDBANNER: {
        if ("layout/hp_card_banner_0".equals(tag)) {
          return new HpCardBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDAPPOINTMENTDOCTORLAYOUT: {
        if ("layout/hp_card_appointment_doctor_layout_0".equals(tag)) {
          return new HpCardAppointmentDoctorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_appointment_doctor_layout is invalid. Received: " + tag);
      }
      // 51 is the lowest number in this block: (51 - 1) / 50 = 1. 50 would fall back into
      // internalGetViewDataBinding0.
      case  LAYOUT_HHUPLOADIMAGELISTITEM: {
        if ("layout/hh_upload_image_list_item_0".equals(tag)) {
          return new HhUploadImageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_upload_image_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HPBINDSYSTEMTOOLBAR: {
        if ("layout/hp_bind_system_toolbar_0".equals(tag)) {
          return new HpBindSystemToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_bind_system_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCALLSELECTMEMBERLAYOUT: {
        if ("layout/hp_call_select_member_layout_0".equals(tag)) {
          return new HpCallSelectMemberLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_call_select_member_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDACTIVITYLAYOUT: {
        if ("layout/hp_card_activity_layout_0".equals(tag)) {
          return new HpCardActivityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_activity_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDDOCTORSTATE: {
        if ("layout/hp_card_doctor_state_0".equals(tag)) {
          return new HpCardDoctorStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_doctor_state is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDPRODUCTRIGHTSLAYOUT: {
        if ("layout/hp_card_product_rights_layout_0".equals(tag)) {
          return new HpCardProductRightsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_product_rights_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCARDTEXT: {
        if ("layout/hp_card_text_0".equals(tag)) {
          return new HpCardTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_card_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HPLAUNCHVIEW: {
        if ("layout/hp_launch_view_0".equals(tag)) {
          return new HpLaunchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_launch_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HPNPSITEMLAYOUT: {
        if ("layout/hp_nps_item_layout_0".equals(tag)) {
          return new HpNpsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_nps_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPPAYBUTTONSLAYOUT: {
        if ("layout/hp_pay_buttons_layout_0".equals(tag)) {
          return new HpPayButtonsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_pay_buttons_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPRADIOBUTTON: {
        if ("layout/hp_radio_button_0".equals(tag)) {
          return new HpRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_HPSELECTFROMBOTTOMLAYOUT: {
        if ("layout/hp_select_from_bottom_layout_0".equals(tag)) {
          return new HpSelectFromBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_select_from_bottom_layout is invalid. Received: " + tag);
      }
    }
    // An id of 51 to 100 with no case lands here and becomes getDataBinder's null result.
    return null;
  }

  /**
   * Builds bindings for numbers 101 to 150. This block holds the drug order constants 140 to 146
   * and the device constants 120 to 125, along with vip, records, map and address layouts. No
   * constant uses 126 to 139, so the switch has no case for those values and would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 140: (140 - 1) / 50 = 2, so this drug order case is switched here alongside the numbers
      // 101 to 125.
      case  LAYOUT_ACTIVITYDRUGORDERCONFIRMLAYOUT: {
        if ("layout/activity_drug_order_confirm_layout_0".equals(tag)) {
          return new ActivityDrugOrderConfirmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drug_order_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPDRUGORDERHEADER: {
        if ("layout/hp_drug_order_header_0".equals(tag)) {
          return new HpDrugOrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_drug_order_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HPDRUGORDERCONFIRMFOOTER: {
        if ("layout/hp_drug_order_confirm_footer_0".equals(tag)) {
          return new HpDrugOrderConfirmFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_drug_order_confirm_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_HPDRUGORDERDETAILFOOTER: {
        if ("layout/hp_drug_order_detail_footer_0".equals(tag)) {
          return new HpDrugOrderDetailFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_drug_order_detail_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_HPDRUGORDERADDRESSINFO: {
        if ("layout/hp_drug_order_address_info_0".equals(tag)) {
          return new HpDrugOrderAddressInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_drug_order_address_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HPDRUGORDERSTATELAYOUT: {
        if ("layout/hp_drug_order_state_layout_0".equals(tag)) {
          return new HpDrugOrderStateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_drug_order_state_layout is invalid. Received: " + tag);
      }
      // 146 is the largest constant in use; (146 - 1) / 50 = 2 still keeps it below the block-3
      // boundary at 151.
      case  LAYOUT_HPEXPERTPRICEVIEW: {
        if ("layout/hp_expert_price_view_0".equals(tag)) {
          return new HpExpertPriceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_expert_price_view is invalid. Received: " + tag);
      }
      // 108 and the 107 case below are the records views. Their cases come before the map service
      // and device cases, while their numbers come before the map service numbers 109 and 110.
      case  LAYOUT_RECORDSTHUMBNAILVIEW: {
        if ("layout/records_thumbnail_view_0".equals(tag)) {
          return new RecordsThumbnailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for records_thumbnail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDSPHOTOVIEW: {
        if ("layout/records_photo_view_0".equals(tag)) {
          return new RecordsPhotoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for records_photo_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HPMAPSERVICELAYOUT: {
        if ("layout/hp_map_service_layout_0".equals(tag)) {
          return new HpMapServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_map_service_layout is invalid. Received: " + tag);
      }
      // 120 is the last of the descending device constants; each of 120 to 125 needs its own case
      // here.
      case  LAYOUT_FRAGMENTDEVICELISTLAYOUT: {
        if ("layout/fragment_device_list_layout_0".equals(tag)) {
          return new FragmentDeviceListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHDEVICELAYOUT: {
        if ("layout/fragment_search_device_layout_0".equals(tag)) {
          return new FragmentSearchDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHBINDSEARCHDEVICELAYOUT: {
        if ("layout/hh_bind_search_device_layout_0".equals(tag)) {
          return new HhBindSearchDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_bind_search_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHBINDSEARCHRESULTLAYOUT: {
        if ("layout/hh_bind_search_result_layout_0".equals(tag)) {
          return new HhBindSearchResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_bind_search_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHBINDINPUTRANDOMCODELAYOUT: {
        if ("layout/hh_bind_input_random_code_layout_0".equals(tag)) {
          return new HhBindInputRandomCodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_bind_input_random_code_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHBINDDEVICESUCCESSLAYOUT: {
        if ("layout/hh_bind_device_success_layout_0".equals(tag)) {
          return new HhBindDeviceSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_bind_device_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPMAPSERVICERESULTITEM: {
        if ("layout/hp_map_service_result_item_0".equals(tag)) {
          return new HpMapServiceResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_map_service_result_item is invalid. Received: " + tag);
      }
      // 101 is the lowest number routed here: (101 - 1) / 50 = 2. The vip cases from 101 to 106
      // follow in ascending order.
      case  LAYOUT_HPVIPCARDTIPS: {
        if ("layout/hp_vip_card_tips_0".equals(tag)) {
          return new HpVipCardTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_vip_card_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_HPVIPCARDUSERLAYOUT: {
        if ("layout/hp_vip_card_user_layout_0".equals(tag)) {
          return new HpVipCardUserLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_vip_card_user_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPVIPHEADERINFO: {
        if ("layout/hp_vip_header_info_0".equals(tag)) {
          return new HpVipHeaderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_vip_header_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HPVIPPAYLAYOUT: {
        if ("layout/hp_vip_pay_layout_0".equals(tag)) {
          return new HpVipPayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_vip_pay_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPVIPPRICEITEMLAYOUT: {
        if ("layout/hp_vip_price_item_layout_0".equals(tag)) {
          return new HpVipPriceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_vip_price_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPVIPPRODUCTCARDLAYOUT: {
        if ("layout/hp_vip_product_card_layout_0".equals(tag)) {
          return new HpVipProductCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_vip_product_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSCREATELAYOUT: {
        if ("layout/activity_address_create_layout_0".equals(tag)) {
          return new ActivityAddressCreateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_create_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSLISTLAYOUT: {
        if ("layout/activity_address_list_layout_0".equals(tag)) {
          return new ActivityAddressListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITYLISTLAYOUT: {
        if ("layout/activity_city_list_layout_0".equals(tag)) {
          return new ActivityCityListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPADDRESSDIALOG: {
        if ("layout/hp_address_dialog_0".equals(tag)) {
          return new HpAddressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_address_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_HPADDRESSCONFIRMLAYOUT: {
        if ("layout/hp_address_confirm_layout_0".equals(tag)) {
          return new HpAddressConfirmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_address_confirm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HPCITYHOTSLAYOUT: {
        if ("layout/hp_city_hots_layout_0".equals(tag)) {
          return new HpCityHotsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hp_city_hots_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRUGADDCOUNTLAYOUT: {
        if ("layout/activity_drug_add_count_layout_0".equals(tag)) {
          return new ActivityDrugAddCountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drug_add_count_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOSPITALDETAILLAYOUT: {
        if ("layout/activity_hospital_detail_layout_0".equals(tag)) {
          return new ActivityHospitalDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hospital_detail_layout is invalid. Received: " + tag);
      }
      // 119 is the highest of the address, drug count, hospital and real name constants. A tag
      // mismatch here throws just as in the other blocks.
      case  LAYOUT_ACTIVITYREALNAMELAYOUT: {
        if ("layout/activity_real_name_layout_0".equals(tag)) {
          return new ActivityRealNameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_layout is invalid. Received: " + tag);
      }
    }
    // An unmatched id of 101 to 150 returns null. This is also where 126 to 139 would end, since
    // none of them has a case.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the resource id into the internal number, refuses
   * an untagged view and hands off to one of three switch methods by block of fifty. A layout id
   * not in INTERNAL_LAYOUT_ID_LOOKUP yields null, meaning this mapper does not cover that layout.
   * A known id with the wrong tag throws from the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no LAYOUT_ constant is 0, so an unknown
    // layout id produces 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. 0 skips straight to the null return without
    // reading the view's tag at all.
    if(localizedLayoutId > 0) {
      // The root's tag is read only after the layout is known to belong to this mapper, so views
      // of unrelated layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A null tag could match no case, so it is reported here as a RuntimeException before any
      // block method runs. This is why those methods never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the numbers into blocks of fifty using integer division after subtracting 1, so 1
      // to 50 give 0, 51 to 100 give 1 and 101 to 150 give 2. For example, 19 gives 18 / 50 = 0,
      // 84 gives 83 / 50 = 1 and 146 gives 145 / 50 = 2. The subtraction keeps 50 and 100 in the
      // block below instead of starting a new one.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds the numbers 1 to 50, mostly activity, fragment and hh_ layouts.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 holds 51 to 100, mostly hp_card_ and other hp_ views.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 is the last case; a number above 150 would give 3, match nothing in this switch
        // and fall to the null below.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids and for any computed block without a case.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. In every path it returns null, throwing only
   * when the layout id is known and the first view has no tag; no binding class is constructed
   * here for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: 0 means the layout is not in
    // INTERNAL_LAYOUT_ID_LOOKUP, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here with null once the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Null and unknown tags both return 0,
   * the same value SparseIntArray gives for an absent key, so a result of 0 reads as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 directly. HashMap would accept a null key, but no
    // entry is stored under one.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so the 128-entry
    // map is built on the first call to getLayoutId rather than when this class loads. For
    // example, "layout/hp_card_text_0" returns R.layout.hp_card_text.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for a missing tag. Checking for it avoids a NullPointerException when
    // unboxing the Integer and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id. Ids 0 to 4 give "_all", "context", "data", "model" and
   * "viewModel"; any other id gives null, because SparseArray.get returns null for a missing key.
   * For example, 3 returns "model" and 5 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is initialized on the first call here, not when the mapper class itself loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two other mappers this one declares as dependencies: the androidx base adapters
   * mapper and the one in the com.chad.library package. Each call builds new instances and a new
   * list, so callers may keep or change the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two adds below, so the backing array is never grown.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified names are needed because both classes share the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is filled the first time sKeys is read. Java runs a class
   * initializer once, and other threads wait until it has finished, so concurrent first calls to
   * convertBrIdToString all see the finished table.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 5 equals the five puts in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys run without gaps from 0 to 4. 0 is "_all", the id the data binding library uses when
      // every bindable property is reported changed at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "data");
      sKeys.put(3, "model");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map, used only by getLayoutId. Like InnerBrLookup, it is built on
   * first use. Each key is the same "layout/<name>_0" string that the matching case in the block
   * methods compares against, so renaming a layout means changing both places.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 108 is only an initial capacity. HashMap resizes once the 128 puts below pass its load
     * factor threshold, so the extra entries are still stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(108);

    static {
      // These entries follow INTERNAL_LAYOUT_ID_LOOKUP in the same order. A put with a repeated
      // key would replace the earlier layout id.
      sKeys.put("layout/activity_about_layout_0", R.layout.activity_about_layout);
      sKeys.put("layout/activity_health_home_layout_0", R.layout.activity_health_home_layout);
      sKeys.put("layout/activity_hpbrowser_0", R.layout.activity_hpbrowser);
      sKeys.put("layout/activity_id_card_active_layout_0", R.layout.activity_id_card_active_layout);
      sKeys.put("layout/activity_pay_detail_layout_0", R.layout.activity_pay_detail_layout);
      sKeys.put("layout/activity_pay_result_layout_0", R.layout.activity_pay_result_layout);
      sKeys.put("layout/activity_pdf_read_layout_0", R.layout.activity_pdf_read_layout);
      sKeys.put("layout/activity_photo_browsers_0", R.layout.activity_photo_browsers);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_super_alert_layout_0", R.layout.activity_super_alert_layout);
      sKeys.put("layout/activity_text_doctor_layout_0", R.layout.activity_text_doctor_layout);
      sKeys.put("layout/fragment_health_home_layout_0", R.layout.fragment_health_home_layout);
      sKeys.put("layout/fragment_order_success_layout_0", R.layout.fragment_order_success_layout);
      sKeys.put("layout/hh_card_container_layout_0", R.layout.hh_card_container_layout);
      sKeys.put("layout/hh_common_toolbar_0", R.layout.hh_common_toolbar);
      sKeys.put("layout/hh_trts_window_layout_0", R.layout.hh_trts_window_layout);
      sKeys.put("layout/hh_upload_image_list_item_0", R.layout.hh_upload_image_list_item);
      sKeys.put("layout/hp_bind_system_toolbar_0", R.layout.hp_bind_system_toolbar);
      sKeys.put("layout/hp_call_select_member_layout_0", R.layout.hp_call_select_member_layout);
      sKeys.put("layout/hp_card_activity_layout_0", R.layout.hp_card_activity_layout);
      sKeys.put("layout/hp_card_doctor_state_0", R.layout.hp_card_doctor_state);
      sKeys.put("layout/hp_card_product_rights_layout_0", R.layout.hp_card_product_rights_layout);
      sKeys.put("layout/hp_card_text_0", R.layout.hp_card_text);
      sKeys.put("layout/hp_launch_view_0", R.layout.hp_launch_view);
      sKeys.put("layout/hp_map_service_layout_0", R.layout.hp_map_service_layout);
      sKeys.put("layout/hp_map_service_result_item_0", R.layout.hp_map_service_result_item);
      sKeys.put("layout/activity_address_create_layout_0", R.layout.activity_address_create_layout);
      sKeys.put("layout/activity_address_list_layout_0", R.layout.activity_address_list_layout);
      sKeys.put("layout/activity_city_list_layout_0", R.layout.activity_city_list_layout);
      sKeys.put("layout/hp_address_dialog_0", R.layout.hp_address_dialog);
      sKeys.put("layout/hp_address_confirm_layout_0", R.layout.hp_address_confirm_layout);
      sKeys.put("layout/hp_city_hots_layout_0", R.layout.hp_city_hots_layout);
      sKeys.put("layout/activity_drug_add_count_layout_0", R.layout.activity_drug_add_count_layout);
      sKeys.put("layout/activity_hospital_detail_layout_0", R.layout.activity_hospital_detail_layout);
      sKeys.put("layout/activity_real_name_layout_0", R.layout.activity_real_name_layout);
      sKeys.put("layout/hp_av_chat_photos_view_0", R.layout.hp_av_chat_photos_view);
      sKeys.put("layout/hh_device_list_item_layout_0", R.layout.hh_device_list_item_layout);
      sKeys.put("layout/hh_bind_device_success_layout_0", R.layout.hh_bind_device_success_layout);
      sKeys.put("layout/hh_bind_input_random_code_layout_0", R.layout.hh_bind_input_random_code_layout);
      sKeys.put("layout/hh_bind_search_result_layout_0", R.layout.hh_bind_search_result_layout);
      sKeys.put("layout/hh_bind_search_device_layout_0", R.layout.hh_bind_search_device_layout);
      sKeys.put("layout/fragment_search_device_layout_0", R.layout.fragment_search_device_layout);
      sKeys.put("layout/fragment_device_list_layout_0", R.layout.fragment_device_list_layout);
      // This tag resolves to R.layout.activity_drug_order_confirm_layout, which getDataBinder in
      // turn maps to 140 and the third block.
      sKeys.put("layout/activity_drug_order_confirm_layout_0", R.layout.activity_drug_order_confirm_layout);
      sKeys.put("layout/activity_prescription_wait_layout_0", R.layout.activity_prescription_wait_layout);
      sKeys.put("layout/hp_drug_order_header_0", R.layout.hp_drug_order_header);
      sKeys.put("layout/hp_drug_order_confirm_footer_0", R.layout.hp_drug_order_confirm_footer);
      sKeys.put("layout/hp_drug_order_detail_footer_0", R.layout.hp_drug_order_detail_footer);
      sKeys.put("layout/hp_drug_order_address_info_0", R.layout.hp_drug_order_address_info);
      sKeys.put("layout/hp_drug_order_state_layout_0", R.layout.hp_drug_order_state_layout);
      sKeys.put("layout/activity_pay_for_goods_layout_0", R.layout.activity_pay_for_goods_layout);
      sKeys.put("layout/hh_drug_buy_confirm_icd_layout_0", R.layout.hh_drug_buy_confirm_icd_layout);
      sKeys.put("layout/hp_drug_provider_layout_0", R.layout.hp_drug_provider_layout);
      sKeys.put("layout/hp_expert_price_view_0", R.layout.hp_expert_price_view);
      sKeys.put("layout/hp_nps_item_layout_0", R.layout.hp_nps_item_layout);
      sKeys.put("layout/hp_pay_buttons_layout_0", R.layout.hp_pay_buttons_layout);
      sKeys.put("layout/hp_radio_button_0", R.layout.hp_radio_button);
      sKeys.put("layout/hp_select_from_bottom_layout_0", R.layout.hp_select_from_bottom_layout);
      sKeys.put("layout/hp_vip_card_tips_0", R.layout.hp_vip_card_tips);
      sKeys.put("layout/hp_vip_card_user_layout_0", R.layout.hp_vip_card_user_layout);
      sKeys.put("layout/hp_vip_header_info_0", R.layout.hp_vip_header_info);
      sKeys.put("layout/hp_vip_pay_layout_0", R.layout.hp_vip_pay_layout);
      sKeys.put("layout/hp_vip_price_item_layout_0", R.layout.hp_vip_price_item_layout);
      sKeys.put("layout/hp_vip_product_card_layout_0", R.layout.hp_vip_product_card_layout);
      sKeys.put("layout/activity_add_member_0", R.layout.activity_add_member);
      sKeys.put("layout/activity_add_suc_0", R.layout.activity_add_suc);
      sKeys.put("layout/activity_create_health_layout_0", R.layout.activity_create_health_layout);
      sKeys.put("layout/activity_init_first_layout_0", R.layout.activity_init_first_layout);
      sKeys.put("layout/activity_login_phone_layout_0", R.layout.activity_login_phone_layout);
      sKeys.put("layout/activity_login_sms_code_layout_0", R.layout.activity_login_sms_code_layout);
      sKeys.put("layout/activity_registe_layout_0", R.layout.activity_registe_layout);
      sKeys.put("layout/activity_upgrade_vip_layout_0", R.layout.activity_upgrade_vip_layout);
      sKeys.put("layout/activity_vip_layout_0", R.layout.activity_vip_layout);
      sKeys.put("layout/activity_vip_select_card_layout_0", R.layout.activity_vip_select_card_layout);
      sKeys.put("layout/fragment_members_layout_0", R.layout.fragment_members_layout);
      sKeys.put("layout/fragment_order_info_layout_0", R.layout.fragment_order_info_layout);
      sKeys.put("layout/hh_card_appoint_doctor_layout_0", R.layout.hh_card_appoint_doctor_layout);
      sKeys.put("layout/hh_card_expert_step_view_0", R.layout.hh_card_expert_step_view);
      sKeys.put("layout/hh_card_hospital_success_0", R.layout.hh_card_hospital_success);
      sKeys.put("layout/hh_feedback_rate_item_layout_0", R.layout.hh_feedback_rate_item_layout);
      sKeys.put("layout/hp_card_appointment_doctor_layout_0", R.layout.hp_card_appointment_doctor_layout);
      sKeys.put("layout/hp_card_banner_0", R.layout.hp_card_banner);
      sKeys.put("layout/hp_card_common_list_0", R.layout.hp_card_common_list);
      sKeys.put("layout/hp_card_common_module_0", R.layout.hp_card_common_module);
      sKeys.put("layout/hp_card_doctor_0", R.layout.hp_card_doctor);
      sKeys.put("layout/hp_card_drug_0", R.layout.hp_card_drug);
      sKeys.put("layout/hp_card_expert_info_0", R.layout.hp_card_expert_info);
      sKeys.put("layout/hp_card_expert_success_0", R.layout.hp_card_expert_success);
      sKeys.put("layout/hp_card_expert_video_0", R.layout.hp_card_expert_video);
      sKeys.put("layout/hp_card_expert_video_layout_0", R.layout.hp_card_expert_video_layout);
      sKeys.put("layout/hp_card_feedback_0", R.layout.hp_card_feedback);
      // The v2 success card and the plain appointment card have separate tags and ids. A lookup of
      // one never returns the other, since keys must match exactly.
      sKeys.put("layout/hp_card_health_ap_success_v2_layout_0", R.layout.hp_card_health_ap_success_v2_layout);
      sKeys.put("layout/hp_card_health_appointment_layout_0", R.layout.hp_card_health_appointment_layout);
      sKeys.put("layout/hp_card_health_doctor_info_layout_0", R.layout.hp_card_health_doctor_info_layout);
      sKeys.put("layout/hp_card_health_report_layout_0", R.layout.hp_card_health_report_layout);
      sKeys.put("layout/hp_card_recommend_doctor_0", R.layout.hp_card_recommend_doctor);
      sKeys.put("layout/hp_card_report_v2_0", R.layout.hp_card_report_v2);
      sKeys.put("layout/hp_card_summary_0", R.layout.hp_card_summary);
      sKeys.put("layout/hp_card_time_solt_view_0", R.layout.hp_card_time_solt_view);
      sKeys.put("layout/hp_card_video_0", R.layout.hp_card_video);
      sKeys.put("layout/hp_card_vip_service_0", R.layout.hp_card_vip_service);
      sKeys.put("layout/hp_card_vip_success_layout_0", R.layout.hp_card_vip_success_layout);
      sKeys.put("layout/hp_expert_detail_view_0", R.layout.hp_expert_detail_view);
      sKeys.put("layout/hp_expert_view_layout_0", R.layout.hp_expert_view_layout);
      sKeys.put("layout/records_photo_view_0", R.layout.records_photo_view);
      sKeys.put("layout/records_thumbnail_view_0", R.layout.records_thumbnail_view);
      sKeys.put("layout/activity_add_account_layout_0", R.layout.activity_add_account_layout);
      sKeys.put("layout/activity_bind_recycler_layout_0", R.layout.activity_bind_recycler_layout);
      sKeys.put("layout/activity_buy_vip_layout_0", R.layout.activity_buy_vip_layout);
      sKeys.put("layout/activity_change_phone_num_layout_0", R.layout.activity_change_phone_num_layout);
      sKeys.put("layout/activity_live_video_layout_0", R.layout.activity_live_video_layout);
      sKeys.put("layout/activity_unregist_layout_0", R.layout.activity_unregist_layout);
      sKeys.put("layout/activity_vip_auto_buy_layout_0", R.layout.activity_vip_auto_buy_layout);
      sKeys.put("layout/fragment_members_del_layout_0", R.layout.fragment_members_del_layout);
      sKeys.put("layout/hh_common_hint_dialog_layout_0", R.layout.hh_common_hint_dialog_layout);
      sKeys.put("layout/hh_health_card_layout_0", R.layout.hh_health_card_layout);
      sKeys.put("layout/hh_live_header_view_0", R.layout.hh_live_header_view);
      sKeys.put("layout/hh_message_funcview_page_layout_0", R.layout.hh_message_funcview_page_layout);
      sKeys.put("layout/hp_audio_record_layout_0", R.layout.hp_audio_record_layout);
      sKeys.put("layout/hp_birthday_view_0", R.layout.hp_birthday_view);
      sKeys.put("layout/hp_card_health_appointment_success_layout_0", R.layout.hp_card_health_appointment_success_layout);
      sKeys.put("layout/hp_expert_video_alert_layout_0", R.layout.hp_expert_video_alert_layout);
      sKeys.put("layout/hp_expert_video_state_wait_layout_0", R.layout.hp_expert_video_state_wait_layout);
      sKeys.put("layout/hp_health_section_0", R.layout.hp_health_section);
      sKeys.put("layout/hp_home_live_item_layout_0", R.layout.hp_home_live_item_layout);
      sKeys.put("layout/hp_leave_layout_0", R.layout.hp_leave_layout);
      sKeys.put("layout/hp_live_video_comment_0", R.layout.hp_live_video_comment);
      // Last of the 128 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a line here
      // still binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/hp_user_base_info_0", R.layout.hp_user_base_info);
    }
  }
}
