package com.galmenix.sdk.uikit;

public final class R {
    private R() { }
    public static final class anim {
        public static final int pickerview_dialog_scale_in=2130772036;
        public static final int pickerview_dialog_scale_out=2130772037;
        public static final int pickerview_slide_in_bottom=2130772038;
        public static final int pickerview_slide_out_bottom=2130772039;
        private anim() { }
    }
    public static final class attr {
        public static final int banner_default_image=2130968677;
        public static final int banner_layout=2130968678;
        public static final int delay_time=2130968894;
        public static final int font=2130968993;
        public static final int fontProviderAuthority=2130968995;
        public static final int fontProviderCerts=2130968996;
        public static final int fontProviderFetchStrategy=2130968997;
        public static final int fontProviderFetchTimeout=2130968998;
        public static final int fontProviderPackage=2130968999;
        public static final int fontProviderQuery=2130969000;
        public static final int fontStyle=2130969002;
        public static final int fontWeight=2130969004;
        public static final int image_scale_type=2130969141;
        public static final int indicator_drawable_selected=2130969149;
        public static final int indicator_drawable_unselected=2130969150;
        public static final int indicator_height=2130969151;
        public static final int indicator_margin=2130969152;
        public static final int indicator_selected_height=2130969153;
        public static final int indicator_selected_width=2130969154;
        public static final int indicator_width=2130969155;
        public static final int is_auto_play=2130969161;
        public static final int scroll_time=2130969926;
        public static final int title_background=2130970183;
        public static final int title_height=2130970184;
        public static final int title_textcolor=2130970185;
        public static final int title_textsize=2130970186;
        public static final int wheelview_dividerColor=2130970251;
        public static final int wheelview_dividerWidth=2130970252;
        public static final int wheelview_gravity=2130970253;
        public static final int wheelview_lineSpacingMultiplier=2130970254;
        public static final int wheelview_textColorCenter=2130970255;
        public static final int wheelview_textColorOut=2130970256;
        public static final int wheelview_textSize=2130970257;
        private attr() { }
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2131034112;
        private bool() { }
    }
    public static final class color {
        public static final int notification_action_color_filter=2131100062;
        public static final int notification_icon_bg_color=2131100063;
        public static final int notification_material_background_media_default_color=2131100064;
        public static final int pickerview_bgColor_default=2131100065;
        public static final int pickerview_bgColor_overlay=2131100066;
        public static final int pickerview_bg_topbar=2131100067;
        public static final int pickerview_timebtn_nor=2131100068;
        public static final int pickerview_timebtn_pre=2131100069;
        public static final int pickerview_topbar_title=2131100070;
        public static final int pickerview_wheelview_textcolor_center=2131100071;
        public static final int pickerview_wheelview_textcolor_divider=2131100072;
        public static final int pickerview_wheelview_textcolor_out=2131100073;
        public static final int primary_text_default_material_dark=2131100079;
        public static final int ripple_material_light=2131100131;
        public static final int secondary_text_default_material_dark=2131100132;
        public static final int secondary_text_default_material_light=2131100133;
        private color() { }
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material=2131165276;
        public static final int compat_button_inset_vertical_material=2131165277;
        public static final int compat_button_padding_horizontal_material=2131165278;
        public static final int compat_button_padding_vertical_material=2131165279;
        public static final int compat_control_corner_material=2131165280;
        public static final int notification_action_icon_size=2131165841;
        public static final int notification_action_text_size=2131165842;
        public static final int notification_big_circle_margin=2131165843;
        public static final int notification_content_margin_start=2131165844;
        public static final int notification_large_icon_height=2131165845;
        public static final int notification_large_icon_width=2131165846;
        public static final int notification_main_column_padding_top=2131165847;
        public static final int notification_media_narrow_margin=2131165848;
        public static final int notification_right_icon_size=2131165849;
        public static final int notification_right_side_padding_top=2131165850;
        public static final int notification_small_icon_background_padding=2131165851;
        public static final int notification_small_icon_size_as_large=2131165852;
        public static final int notification_subtext_size=2131165853;
        public static final int notification_top_pad=2131165854;
        public static final int notification_top_pad_large_text=2131165855;
        public static final int pickerview_textsize=2131165871;
        public static final int pickerview_topbar_btn_textsize=2131165872;
        public static final int pickerview_topbar_height=2131165873;
        public static final int pickerview_topbar_padding=2131165874;
        public static final int pickerview_topbar_title_textsize=2131165875;
        private dimen() { }
    }
    public static final class drawable {
        public static final int notification_action_background=2131231658;
        public static final int notification_bg=2131231659;
        public static final int notification_bg_low=2131231660;
        public static final int notification_bg_low_normal=2131231661;
        public static final int notification_bg_low_pressed=2131231662;
        public static final int notification_bg_normal=2131231663;
        public static final int notification_bg_normal_pressed=2131231664;
        public static final int notification_icon_background=2131231665;
        public static final int notification_template_icon_bg=2131231666;
        public static final int notification_template_icon_low_bg=2131231667;
        public static final int notification_tile_bg=2131231668;
        public static final int notify_panel_notification_icon_bg=2131231669;
        public static final int selector_pickerview_btn=2131231706;
        private drawable() { }
    }
    public static final class id {
        public static final int action0=2131296331;
        public static final int action_container=2131296344;
        public static final int action_divider=2131296346;
        public static final int action_image=2131296349;
        public static final int action_text=2131296357;
        public static final int actions=2131296359;
        public static final int async=2131296401;
        public static final int blocking=2131296438;
        public static final int btnCancel=2131296466;
        public static final int btnSubmit=2131296467;
        public static final int cancel_action=2131296498;
        public static final int center=2131296508;
        public static final int center_crop=2131296511;
        public static final int center_inside=2131296513;
        public static final int chronometer=2131296545;
        public static final int content_container=2131296583;
        public static final int day=2131296605;
        public static final int end_padder=2131296685;
        public static final int fit_center=2131296715;
        public static final int fit_end=2131296716;
        public static final int fit_start=2131296717;
        public static final int fit_xy=2131296718;
        public static final int forever=2131296722;
        public static final int hour=2131296898;
        public static final int icon=2131297005;
        public static final int icon_group=2131297006;
        public static final int info=2131297026;
        public static final int italic=2131297037;
        public static final int left=2131297077;
        public static final int line1=2131297083;
        public static final int line3=2131297084;
        public static final int matrix=2131297139;
        public static final int media_actions=2131297140;
        public static final int min=2131297150;
        public static final int month=2131297154;
        public static final int normal=2131297205;
        public static final int notification_background=2131297208;
        public static final int notification_main_column=2131297213;
        public static final int notification_main_column_container=2131297214;
        public static final int options1=2131297227;
        public static final int options2=2131297228;
        public static final int options3=2131297229;
        public static final int optionspicker=2131297230;
        public static final int outmost_container=2131297234;
        public static final int right=2131297367;
        public static final int right_icon=2131297370;
        public static final int right_side=2131297372;
        public static final int rv_topbar=2131297384;
        public static final int second=2131297409;
        public static final int status_bar_latest_event_content=2131297477;
        public static final int text=2131297525;
        public static final int text2=2131297526;
        public static final int time=2131297552;
        public static final int timepicker=2131297558;
        public static final int title=2131297561;
        public static final int tvTitle=2131297598;
        public static final int year=2131297707;
        private id() { }
    }
    public static final class integer {
        public static final int animation_default_duration=2131361794;
        public static final int cancel_button_image_alpha=2131361797;
        public static final int status_bar_notification_info_maxnum=2131361822;
        private integer() { }
    }
    public static final class layout {
        public static final int hh_include_pickerview_topbar=2131493069;
        public static final int hh_layout_basepickerview=2131493072;
        public static final int hh_pickerview_options=2131493089;
        public static final int hh_pickerview_time=2131493090;
        public static final int notification_action=2131493335;
        public static final int notification_action_tombstone=2131493336;
        public static final int notification_media_action=2131493337;
        public static final int notification_media_cancel_action=2131493338;
        public static final int notification_template_big_media=2131493339;
        public static final int notification_template_big_media_custom=2131493340;
        public static final int notification_template_big_media_narrow=2131493341;
        public static final int notification_template_big_media_narrow_custom=2131493342;
        public static final int notification_template_custom_big=2131493343;
        public static final int notification_template_icon_group=2131493344;
        public static final int notification_template_lines_media=2131493345;
        public static final int notification_template_media=2131493346;
        public static final int notification_template_media_custom=2131493347;
        public static final int notification_template_part_chronometer=2131493348;
        public static final int notification_template_part_time=2131493349;
        private layout() { }
    }
    public static final class string {
        public static final int pickerview_cancel=2131822071;
        public static final int pickerview_day=2131822072;
        public static final int pickerview_hours=2131822073;
        public static final int pickerview_minutes=2131822074;
        public static final int pickerview_month=2131822075;
        public static final int pickerview_seconds=2131822076;
        public static final int pickerview_submit=2131822077;
        public static final int pickerview_year=2131822078;
        public static final int status_bar_notification_info_overflow=2131822094;
        private string() { }
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification=2131886622;
        public static final int TextAppearance_Compat_Notification_Info=2131886623;
        public static final int TextAppearance_Compat_Notification_Info_Media=2131886624;
        public static final int TextAppearance_Compat_Notification_Line2=2131886625;
        public static final int TextAppearance_Compat_Notification_Line2_Media=2131886626;
        public static final int TextAppearance_Compat_Notification_Media=2131886627;
        public static final int TextAppearance_Compat_Notification_Time=2131886628;
        public static final int TextAppearance_Compat_Notification_Time_Media=2131886629;
        public static final int TextAppearance_Compat_Notification_Title=2131886630;
        public static final int TextAppearance_Compat_Notification_Title_Media=2131886631;
        public static final int Widget_Compat_NotificationActionContainer=2131886872;
        public static final int Widget_Compat_NotificationActionText=2131886873;
        public static final int custom_dialog2=2131887017;
        public static final int picker_view_scale_anim=2131887157;
        public static final int picker_view_slide_anim=2131887158;
        private style() { }
    }
    public static final class styleable {
        public static final int[] Banner=new int[]{
            2130968677, 2130968678, 2130968894, 2130969141,
            2130969149, 2130969150, 2130969151, 2130969152,
            2130969153, 2130969154, 2130969155, 2130969161,
            2130969926, 2130970183, 2130970184, 2130970185,
            2130970186
        };
        public static final int Banner_banner_default_image=0;
        public static final int Banner_banner_layout=1;
        public static final int Banner_delay_time=2;
        public static final int Banner_image_scale_type=3;
        public static final int Banner_indicator_drawable_selected=4;
        public static final int Banner_indicator_drawable_unselected=5;
        public static final int Banner_indicator_height=6;
        public static final int Banner_indicator_margin=7;
        public static final int Banner_indicator_selected_height=8;
        public static final int Banner_indicator_selected_width=9;
        public static final int Banner_indicator_width=10;
        public static final int Banner_is_auto_play=11;
        public static final int Banner_scroll_time=12;
        public static final int Banner_title_background=13;
        public static final int Banner_title_height=14;
        public static final int Banner_title_textcolor=15;
        public static final int Banner_title_textsize=16;
        public static final int[] FontFamily=new int[]{
            2130968995, 2130968996, 2130968997, 2130968998,
            2130968999, 2130969000, 2130969001
        };
        public static final int[] FontFamilyFont=new int[]{
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130968993, 2130969002, 2130969003,
            2130969004, 2130970215
        };
        public static final int FontFamilyFont_android_font=0;
        public static final int FontFamilyFont_android_fontStyle=2;
        public static final int FontFamilyFont_android_fontVariationSettings=4;
        public static final int FontFamilyFont_android_fontWeight=1;
        public static final int FontFamilyFont_android_ttcIndex=3;
        public static final int FontFamilyFont_font=5;
        public static final int FontFamilyFont_fontStyle=6;
        public static final int FontFamilyFont_fontVariationSettings=7;
        public static final int FontFamilyFont_fontWeight=8;
        public static final int FontFamilyFont_ttcIndex=9;
        public static final int FontFamily_fontProviderAuthority=0;
        public static final int FontFamily_fontProviderCerts=1;
        public static final int FontFamily_fontProviderFetchStrategy=2;
        public static final int FontFamily_fontProviderFetchTimeout=3;
        public static final int FontFamily_fontProviderPackage=4;
        public static final int FontFamily_fontProviderQuery=5;
        public static final int FontFamily_fontProviderSystemFontFamily=6;
        public static final int[] pickerview=new int[]{
            2130970251, 2130970252, 2130970253, 2130970254,
            2130970255, 2130970256, 2130970257
        };
        public static final int pickerview_wheelview_dividerColor=0;
        public static final int pickerview_wheelview_dividerWidth=1;
        public static final int pickerview_wheelview_gravity=2;
        public static final int pickerview_wheelview_lineSpacingMultiplier=3;
        public static final int pickerview_wheelview_textColorCenter=4;
        public static final int pickerview_wheelview_textColorOut=5;
        public static final int pickerview_wheelview_textSize=6;
        private styleable() { }
    }
}
