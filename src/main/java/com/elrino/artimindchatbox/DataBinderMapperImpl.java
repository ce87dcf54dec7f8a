/*
 * Resolves layout resource ids to androidx data binding objects for this module's layouts. A
 * static SparseIntArray turns each resource id from LayoutIds into a small positive local id.
 * getDataBinder switches on that local id, requires the root view's tag to equal the one string
 * its case expects, and builds that case's binding from the component and the view. Unknown ids
 * yield null, and collectDependencies returns eight further mappers. getLayoutId maps tag strings
 * back to resource ids through a HashMap built on first use. Each layout needs a LAYOUT_ constant,
 * a layoutIdMap entry, a case and a LayoutIdLookup entry, and all four must agree.
 */
package com.elrino.artimindchatbox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.di.LayoutIds;
import binding.PhotoItemBindingImpl;
import app.ui.binding.OnboardingTipsBinding;
import app.ui.binding.TextRowsBindingImpl;
import app.ui.binding.StyleItemBinding;
import app.ui.binding.Text2ImageBinding2;
import com.elrino.artimindchatbox.databinding.ActivityAiSelectionBindingImpl;
import com.elrino.artimindchatbox.databinding.ActivityGenerateLoadingBindingImpl;
import com.elrino.artimindchatbox.databinding.ActivityAiResultNewBindingImpl;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.LottieItemBinding;
import app.ui.binding.ButtonImageBindingImpl;
import app.ui.binding.StatsGridBinding;
import app.ui.binding.LinearButtonBinding;
import app.ui.binding.ScreenListBinding;
import app.ui.binding.CardInfoBindingImpl;
import app.ui.binding.RadioOptionBinding;
import app.ui.binding.CardItemBinding4;
import app.ui.binding.RecyclerBindingImpl;
import app.ui.binding.ImageGroupBinding;
import app.ui.binding.TabbedScreenBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ImageButtonsBindingImpl;
import app.ui.binding.ResultCardBindingImpl;
import app.ui.binding.IapPlanBinding;
import app.ui.binding.ToolbarGridBinding;
import app.ui.binding.SubscriptionBinding;
import app.ui.binding.ActivityConsentTutorialBinding;
import binding.ActivityUsSubMultiPackBindingImpl;
import binding.ActivityUsSubscriptionConvertThreePackageBindingImpl;
import binding.ActivityV1SubscriptionBindingImpl;
import binding.AdapterFashionCategoryBindingImpl;
import binding.AdapterFashionPreviewStyleBindingImpl;
import binding.AdapterObjectDetectedBindingImpl;
import binding.AdapterPhotoSelectionBindingImpl;
import app.ui.binding.BannerCountdownBinding;
import app.ui.binding.BannerCountdownBinding2;
import binding.BottomSheetPremiumExitBindingImpl;
import binding.BottomSheetShareTextToImageBindingImpl;
import app.ui.binding.ButtonListBinding;
import app.ui.binding.ButtonRowBinding3;
import app.ui.binding.CameraBinding;
import app.ui.binding.ChatBoxBinding;
import app.ui.binding.ConstraintTextsBinding;
import app.ui.binding.ContentMainBinding;
import app.ui.binding.CountdownBannerBinding2;
import app.ui.binding.CreateMoreBannerBinding;
import binding.CustomNativeResultBindingImpl;
import binding.CustomNativeShimmerResultBindingImpl;
import binding.DialogBottomRemoveAdsResultBindingImpl;
import binding.DialogBottomSheetAdvancedSettingsBindingImpl;
import binding.DialogBottomSheetRegenerateBindingImpl;
import binding.DialogBottomSheetSaveBindingImpl;
import binding.DialogBottomSheetUnlockBindingImpl;
import binding.DialogChooseStyleBindingImpl;
import binding.DialogDeleteItemTextToImageBindingImpl;
import binding.DialogDownloadPhotoUsBindingImpl;
import binding.DialogDownloadVideoUsBindingImpl;
import binding.DialogEnhanceExitResultBindingImpl;
import binding.DialogInInspirationDetailBindingImpl;
import binding.DialogInspirationDetailBindingImpl;
import binding.DialogPopupSubBindingImpl;
import binding.DialogPopupSubByConvertBindingImpl;
import binding.DialogPremiumGenerationBindingImpl;
import binding.DialogPurchaseFashionConceptBindingImpl;
import binding.DialogRemindBindingImpl;
import binding.DialogRemoveWatermarkBindingImpl;
import binding.DialogSaveSuccessBindingImpl;
import binding.DialogUnlockStyleBindingImpl;
import app.ui.binding.EditorContentBinding;
import binding.FragmentAiAvatarBindingImpl;
import binding.FragmentAiFashionPickPhotoBindingImpl;
import binding.FragmentBannerHomeBindingImpl;
import binding.FragmentBannerHomeUsBindingImpl;
import app.ui.binding.FragmentEnhanceBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentHostBinding;
import binding.FragmentInAiArtBindingImpl;
import binding.FragmentInterestOnboardingBindingImpl;
import binding.FragmentOnboardingFeaturesBindingImpl;
import binding.FragmentOnboardingFeelikeBindingImpl;
import binding.FragmentOnboardingSlide1BindingImpl;
import binding.FragmentStyleBindingImpl;
import binding.FragmentTextToImageInBindingImpl;
import binding.FragmentVideoResultBindingImpl;
import binding.FragmentVideoResultPremiumBindingImpl;
import app.ui.binding.FrameBaseBindingImpl;
import app.ui.binding.FrameBindingImpl;
import app.ui.binding.GradientCardBindingImpl;
import app.ui.binding.HomeContentBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.HomeScreenBinding2;
import app.ui.binding.HomeScreenBinding4;
import app.ui.binding.HomeScreenBinding5;
import app.ui.binding.HomeScreenBinding8;
import app.ui.binding.HomeScreenBindingImpl;
import app.ui.binding.HomeSettingsBinding;
import binding.InDialogBottomSheetRegenerateBindingImpl;
import binding.InDialogObjectRemovalResultExitBindingImpl;
import binding.ItemAiFashionShimmerBindingImpl;
import binding.ItemBottomFeatureBindingImpl;
import binding.ItemCategoryCreateMoreResultBindingImpl;
import binding.ItemConvert1BannerBindingImpl;
import binding.ItemConvert1FeatureBindingImpl;
import binding.ItemCreateMoreStyleResultBindingImpl;
import binding.ItemFashion45BindingImpl;
import binding.ItemFashion916BindingImpl;
import binding.ItemFashionBannerBindingImpl;
import binding.ItemFashionCategoryBindingImpl;
import binding.ItemInspirationBindingImpl;
import binding.ItemInspirationCategoryBindingImpl;
import binding.ItemLanguageBindingImpl;
import binding.ItemLanguageFirstOpenBindingImpl;
import binding.ItemLayoutUsSubBindingImpl;
import binding.ItemLfoNewValueOldBindingImpl;
import binding.ItemLfoNewValueV1BindingImpl;
import binding.ItemMiniToolBindingImpl;
import binding.ItemPackChristmasBindingImpl;
import binding.ItemPhotoAddBindingImpl;
import binding.ItemPhotoBindingImpl;
import binding.ItemPhotoSaveSuccessBindingImpl;
import binding.ItemResultPhotoUsBindingImpl;
import binding.ItemShimmerTextCategoryBindingImpl;
import app.ui.binding.ItemSliderBinding;
import binding.ItemStyleAiBindingImpl;
import binding.ItemStyleAiComingBindingImpl;
import binding.ItemStyleResultInBindingImpl;
import binding.ItemSubDescriptionBindingImpl;
import binding.ItemUsMysteryBoxBindingImpl;
import binding.LayoutBannerFashionUsBindingImpl;
import binding.LayoutBottomSheetConvert4BindingImpl;
import binding.LayoutDialogMysteryBoxBindingImpl;
import binding.LayoutDialogPrivacyBindingImpl;
import binding.LayoutDialogSavingImageBindingImpl;
import binding.LayoutDialogTermsBindingImpl;
import binding.LayoutNativeSuccessfullyBindingImpl;
import binding.LayoutNativeSuccessfullyShimmerBindingImpl;
import binding.LayoutObjectRemovalPreviewBottomSheetBindingImpl;
import binding.LayoutPreviewStyleDialogBindingImpl;
import binding.LayoutRemoveObjNotDetectObjBindingImpl;
import binding.LayoutSpinnerBindingImpl;
import binding.LayoutSpinnerItemBindingImpl;
import binding.LayoutSubItemV1BindingImpl;
import binding.LayoutTabVideoSoonBindingImpl;
import app.ui.binding.LoadingOverlayBinding;
import app.ui.binding.LottieLayoutBinding;
import app.ui.binding.MainScreenBinding2;
import app.ui.binding.MaterialDraweeBinding;
import app.ui.binding.ObjectRemovePanelBinding;
import app.ui.binding.PackSplashBinding;
import app.ui.binding.PagerContainerBindingImpl;
import binding.PopupWindowRatioBindingImpl;
import app.ui.binding.ProfileBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ProfileInfoBinding;
import app.ui.binding.ScreenCardBindingImpl;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.ScreenHomeBinding;
import app.ui.binding.SliderCardBindingImpl;
import app.ui.binding.SplashBinding;
import binding.TextToImageLoadingScreenBindingImpl;
import app.ui.binding.TitleRowBinding2;
import binding.UsDialogObjectRemovalResultExitBindingImpl;
import app.ui.binding.ViewPagerBinding2;

/**
 * Every table this class reads is static and filled once per class load. Instances therefore hold
 * no state of their own, and any number of them give identical answers. The overridden methods
 * only read those tables and never change them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids let the switch in getDataBinder branch on small compile-time constants instead of on
   * resource ids read from LayoutIds. Numbering starts at 1 because SparseIntArray.get returns 0
   * for an absent key, and getDataBinder reads 0 as unknown. A constant of 0 could never reach its
   * case.
   */
  private static final int LAYOUT_ACTIVITYAIARTPREVIEWIN = 1;

  /**
   * Values only need to be distinct and positive. These constants serve as case labels, so two of
   * them sharing a value stops the switch from compiling. A numbering clash therefore shows up at
   * build time, not as the wrong binding at run time.
   */
  private static final int LAYOUT_ACTIVITYAIAVATAR = 2;

  /**
   * Values 3 to 5 are the three activity_ai_fashion_ layouts. Each has its own LayoutIds key, its
   * own local id and its own tag, and none of them accepts another's tag.
   */
  private static final int LAYOUT_ACTIVITYAIFASHIONPREVIEW = 3;

  private static final int LAYOUT_ACTIVITYAIFASHIONRESULT = 4;

  private static final int LAYOUT_ACTIVITYAIFASHIONSAVESUCCESS = 5;

  private static final int LAYOUT_ACTIVITYAIPREMIUMRESULT = 6;

  /**
   * Values 7, 9 and 16 are the layouts whose bindings are imported from the databinding subpackage
   * beside this class. The other layouts take their classes from app.ui.binding or the binding
   * package, by import or by full name.
   */
  private static final int LAYOUT_ACTIVITYAIRESULTNEW = 7;

  private static final int LAYOUT_ACTIVITYAIRESULTNEWIN = 8;

  private static final int LAYOUT_ACTIVITYAISELECTION = 9;

  /**
   * The _IN ending marks a separate resource, not a variant of the same layout. Value 10 has a key
   * and tag of its own apart from value 9, and the same holds for the other _IN constants 8, 17,
   * 19 and 42.
   */
  private static final int LAYOUT_ACTIVITYAISELECTIONIN = 10;

  private static final int LAYOUT_ACTIVITYCAMERAXTAKEPHOTO = 11;

  private static final int LAYOUT_ACTIVITYCONSENTCUSTOM = 12;

  private static final int LAYOUT_ACTIVITYCONSENTTUTORIAL = 13;

  private static final int LAYOUT_ACTIVITYENHANCEIMAGEPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYENHANCEINTRO = 15;

  private static final int LAYOUT_ACTIVITYGENERATELOADING = 16;

  private static final int LAYOUT_ACTIVITYGENERATELOADINGIN = 17;

  private static final int LAYOUT_ACTIVITYGENERATEPHOTO = 18;

  private static final int LAYOUT_ACTIVITYGENERATEPHOTOIN = 19;

  private static final int LAYOUT_ACTIVITYHOME = 20;

  private static final int LAYOUT_ACTIVITYHOMEUS = 21;

  /**
   * Value 22 is the "_new" layout. Value 231 (LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN) is a different
   * resource with its own tag. The two LayoutIds keys must therefore stay distinct, or layoutIdMap
   * keeps only the later put.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGEFIRSTOPENNEW = 22;

  private static final int LAYOUT_ACTIVITYLOADINGENHANCE = 23;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 24;

  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYNEWSUBSCRIPTION = 26;

  private static final int LAYOUT_ACTIVITYONBOARDINGBYSTEP = 27;

  private static final int LAYOUT_ACTIVITYONBOARDINGFIRSTSLIDER = 28;

  private static final int LAYOUT_ACTIVITYONBOARDINGNEW = 29;

  private static final int LAYOUT_ACTIVITYONBOARDINGSECONDSLIDER = 30;

  private static final int LAYOUT_ACTIVITYONBOARDINGTHIRDSLIDER = 31;

  private static final int LAYOUT_ACTIVITYONBOARDINGV2 = 32;

  /**
   * This constant's name does not follow its layout. The LayoutIds key it is paired with in
   * layoutIdMap and the tag its case checks both use a different word. Trace it by the value 33 or
   * its case label, not by searching for the constant's wording.
   */
  private static final int LAYOUT_ACTIVITYOUTPAINTINGINTRO = 33;

  private static final int LAYOUT_ACTIVITYREMOVEOBJECT = 34;

  private static final int LAYOUT_ACTIVITYRESULTENHANCE = 35;

  private static final int LAYOUT_ACTIVITYRESULTVIDEOUNAVAILABLEIN = 36;

  private static final int LAYOUT_ACTIVITYSAMPLEDYNAMICFEATURE = 37;

  /**
   * Value 38 has the same kind of mismatch as value 33. Its LayoutIds key and tag use a word the
   * constant name lacks, and a rename must touch the key, the case literal and the LayoutIdLookup
   * entry together.
   */
  private static final int LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING = 38;

  private static final int LAYOUT_ACTIVITYSAVESUCCESSTEXTTOIMAGE = 39;

  /**
   * Values 39 to 42 key save-success layouts whose tags share the prefix
   * "layout/activity_save_success". Each case compares the whole string, so
   * "layout/activity_save_successfully_0" cannot satisfy the case for 41 or 42, even though it
   * begins their tags.
   */
  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLY = 40;

  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE = 41;

  private static final int LAYOUT_ACTIVITYSAVESUCCESSFULLYIN = 42;

  private static final int LAYOUT_ACTIVITYSPLASH = 43;

  private static final int LAYOUT_ACTIVITYSUBCONVERT1 = 44;

  private static final int LAYOUT_ACTIVITYSUBCONVERT4 = 45;

  private static final int LAYOUT_ACTIVITYSUBSPLASH = 46;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 47;

  private static final int LAYOUT_ACTIVITYTEXTTOIMAGEDOWNLOADINGINDIA = 48;

  private static final int LAYOUT_ACTIVITYUSONBOARDING = 49;

  private static final int LAYOUT_ACTIVITYUSRESULT = 50;

  private static final int LAYOUT_ACTIVITYUSSUBAIFASHION = 51;

  private static final int LAYOUT_ACTIVITYUSSUBMULTIPACK = 52;

  private static final int LAYOUT_ACTIVITYUSSUBONBOARD = 53;

  private static final int LAYOUT_ACTIVITYUSSUBONEPACK = 54;

  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTNORMAL = 55;

  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTSALE = 56;

  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTTHREEPACKAGE = 57;

  private static final int LAYOUT_ACTIVITYUSSUBSCRIPTIONSUBUNDEFINED = 58;

  private static final int LAYOUT_ACTIVITYUSTEXTTOIMAGERESULT = 59;

  private static final int LAYOUT_ACTIVITYV1SUBSCRIPTION = 60;

  /**
   * Values 61 to 64 are the four adapter_ layouts, keyed by the ADAPTER_ fields of LayoutIds.
   * Their cases build Impl classes named after each layout.
   */
  private static final int LAYOUT_ADAPTERFASHIONCATEGORY = 61;

  private static final int LAYOUT_ADAPTERFASHIONPREVIEWSTYLE = 62;

  private static final int LAYOUT_ADAPTEROBJECTDETECTED = 63;

  private static final int LAYOUT_ADAPTERPHOTOSELECTION = 64;

  private static final int LAYOUT_BOTTOMSHEETPREMIUMEXIT = 65;

  private static final int LAYOUT_BOTTOMSHEETSHARETEXTTOIMAGE = 66;

  private static final int LAYOUT_CUSTOMNATIVERESULT = 67;

  private static final int LAYOUT_CUSTOMNATIVESHIMMERRESULT = 68;

  private static final int LAYOUT_DIALOGBOTTOMREMOVEADSRESULT = 69;

  private static final int LAYOUT_DIALOGBOTTOMSHEETADVANCEDSETTINGS = 70;

  private static final int LAYOUT_DIALOGBOTTOMSHEETREGENERATE = 71;

  private static final int LAYOUT_DIALOGBOTTOMSHEETSAVE = 72;

  private static final int LAYOUT_DIALOGBOTTOMSHEETUNLOCK = 73;

  private static final int LAYOUT_DIALOGCHOOSESTYLE = 74;

  private static final int LAYOUT_DIALOGDELETEITEMTEXTTOIMAGE = 75;

  private static final int LAYOUT_DIALOGDOWNLOADPHOTOUS = 76;

  private static final int LAYOUT_DIALOGDOWNLOADVIDEOUS = 77;

  private static final int LAYOUT_DIALOGENHANCEEXITRESULT = 78;

  /**
   * Values 79 and 80 are two resources whose tags differ only by the "_in" in
   * "dialog_in_inspiration_detail". A root inflated from one but passed with the other's resource
   * id ends in IllegalArgumentException; it is not redirected.
   */
  private static final int LAYOUT_DIALOGININSPIRATIONDETAIL = 79;

  private static final int LAYOUT_DIALOGINSPIRATIONDETAIL = 80;

  private static final int LAYOUT_DIALOGLOSTFASHIONCONCEPT = 81;

  private static final int LAYOUT_DIALOGPOPUPSUB = 82;

  private static final int LAYOUT_DIALOGPOPUPSUBBYCONVERT = 83;

  private static final int LAYOUT_DIALOGPREMIUMGENERATION = 84;

  private static final int LAYOUT_DIALOGPURCHASEFASHIONCONCEPT = 85;

  private static final int LAYOUT_DIALOGREMIND = 86;

  private static final int LAYOUT_DIALOGREMOVEWATERMARK = 87;

  private static final int LAYOUT_DIALOGSAVESUCCESS = 88;

  private static final int LAYOUT_DIALOGUNLOCKSTYLE = 89;

  private static final int LAYOUT_FRAGMENTAIART = 90;

  private static final int LAYOUT_FRAGMENTAIAVATAR = 91;

  private static final int LAYOUT_FRAGMENTAIFASHION = 92;

  private static final int LAYOUT_FRAGMENTAIFASHIONPICKPHOTO = 93;

  private static final int LAYOUT_FRAGMENTAITOOLS = 94;

  private static final int LAYOUT_FRAGMENTBANNERHOME = 95;

  private static final int LAYOUT_FRAGMENTBANNERHOMEUS = 96;

  private static final int LAYOUT_FRAGMENTINAIART = 97;

  private static final int LAYOUT_FRAGMENTINTERESTONBOARDING = 98;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 99;

  private static final int LAYOUT_FRAGMENTONBOARDINGFEATURES = 100;

  private static final int LAYOUT_FRAGMENTONBOARDINGFEELIKE = 101;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE1 = 102;

  private static final int LAYOUT_FRAGMENTPHOTOPREMIUMRESULT = 103;

  private static final int LAYOUT_FRAGMENTPHOTORESULT = 104;

  private static final int LAYOUT_FRAGMENTSETTING = 105;

  private static final int LAYOUT_FRAGMENTSTYLE = 106;

  private static final int LAYOUT_FRAGMENTTEXTTOIMAGE = 107;

  private static final int LAYOUT_FRAGMENTTEXTTOIMAGEIN = 108;

  private static final int LAYOUT_FRAGMENTUSSLIDEONBOARDING = 109;

  private static final int LAYOUT_FRAGMENTVIDEORESULT = 110;

  private static final int LAYOUT_FRAGMENTVIDEORESULTPREMIUM = 111;

  private static final int LAYOUT_INDIALOGBOTTOMSHEETREGENERATE = 112;

  private static final int LAYOUT_INDIALOGOBJECTREMOVALRESULTEXIT = 113;

  private static final int LAYOUT_ITEMAIFASHIONSHIMMER = 114;

  private static final int LAYOUT_ITEMBOTTOMFEATURE = 115;

  private static final int LAYOUT_ITEMCATEGORYCREATEMORERESULT = 116;

  private static final int LAYOUT_ITEMCONVERT1BANNER = 117;

  private static final int LAYOUT_ITEMCONVERT1FEATURE = 118;

  private static final int LAYOUT_ITEMCREATEMORESTYLERESULT = 119;

  /**
   * Values 120 and 121 pair with LayoutIds.ITEM_FASHION_4_5 and ITEM_FASHION_9_16. The digit
   * groups belong to the layout names, so their tags end in "_4_5_0" and "_9_16_0".
   */
  private static final int LAYOUT_ITEMFASHION45 = 120;

  private static final int LAYOUT_ITEMFASHION916 = 121;

  private static final int LAYOUT_ITEMFASHIONBANNER = 122;

  private static final int LAYOUT_ITEMFASHIONCATEGORY = 123;

  private static final int LAYOUT_ITEMINSPIRATION = 124;

  private static final int LAYOUT_ITEMINSPIRATIONCATEGORY = 125;

  private static final int LAYOUT_ITEMLANGUAGE = 126;

  private static final int LAYOUT_ITEMLANGUAGEFIRSTOPEN = 127;

  private static final int LAYOUT_ITEMLAYOUTUSSUB = 128;

  private static final int LAYOUT_ITEMLFONEWVALUEOLD = 129;

  private static final int LAYOUT_ITEMLFONEWVALUEV1 = 130;

  private static final int LAYOUT_ITEMMINITOOL = 131;

  private static final int LAYOUT_ITEMPACKCHRISTMAS = 132;

  private static final int LAYOUT_ITEMPACKSUBSPLASH = 133;

  private static final int LAYOUT_ITEMPHOTO = 134;

  private static final int LAYOUT_ITEMPHOTOADD = 135;

  private static final int LAYOUT_ITEMPHOTOSAVESUCCESS = 136;

  private static final int LAYOUT_ITEMRESULTPHOTOUS = 137;

  private static final int LAYOUT_ITEMSHIMMERTEXTCATEGORY = 138;

  private static final int LAYOUT_ITEMSTYLEAI = 139;

  private static final int LAYOUT_ITEMSTYLEAICOMING = 140;

  private static final int LAYOUT_ITEMSTYLERESULT = 141;

  private static final int LAYOUT_ITEMSTYLERESULTIN = 142;

  private static final int LAYOUT_ITEMSUBDESCRIPTION = 143;

  private static final int LAYOUT_ITEMSUBONBOARD = 144;

  private static final int LAYOUT_ITEMUSMYSTERYBOX = 145;

  private static final int LAYOUT_ITEMVIDEOTEMPLATE = 146;

  private static final int LAYOUT_LAYOUTBANNERCOUNTDOWN = 147;

  private static final int LAYOUT_LAYOUTBANNERFASHIONUS = 148;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETCONVERT4 = 149;

  private static final int LAYOUT_LAYOUTCAMERAXRESULT = 150;

  private static final int LAYOUT_LAYOUTCREATEMORERESULT = 151;

  private static final int LAYOUT_LAYOUTDIALOGMYSTERYBOX = 152;

  private static final int LAYOUT_LAYOUTDIALOGPRIVACY = 153;

  private static final int LAYOUT_LAYOUTDIALOGSAVINGIMAGE = 154;

  private static final int LAYOUT_LAYOUTDIALOGTERMS = 155;

  private static final int LAYOUT_LAYOUTENHANCEGENERATEDFAIL = 156;

  private static final int LAYOUT_LAYOUTFEATUREIAPV2 = 157;

  private static final int LAYOUT_LAYOUTLOADFAILEDSEGMENTOBJ = 158;

  private static final int LAYOUT_LAYOUTLOADINGGENERATING = 159;

  private static final int LAYOUT_LAYOUTNATIVESUCCESSFULLY = 160;

  private static final int LAYOUT_LAYOUTNATIVESUCCESSFULLYSHIMMER = 161;

  private static final int LAYOUT_LAYOUTOBJECTREMOVALPREVIEWBOTTOMSHEET = 162;

  private static final int LAYOUT_LAYOUTPREVIEWSTYLEDIALOG = 163;

  private static final int LAYOUT_LAYOUTREMOVEOBJNOTDETECTOBJ = 164;

  private static final int LAYOUT_LAYOUTSPINNER = 165;

  private static final int LAYOUT_LAYOUTSPINNERITEM = 166;

  private static final int LAYOUT_LAYOUTSUBITEMV1 = 167;

  private static final int LAYOUT_LAYOUTSUBONEPACK = 168;

  private static final int LAYOUT_LAYOUTSUBTHREEPACK = 169;

  private static final int LAYOUT_LAYOUTTABVIDEOSOON = 170;

  private static final int LAYOUT_POPUPWINDOWRATIO = 171;

  private static final int LAYOUT_TEXTTOIMAGELOADINGSCREEN = 172;

  private static final int LAYOUT_USDIALOGOBJECTREMOVALRESULTEXIT = 173;

  private static final int LAYOUT_VIEWGENERATEERROR = 174;

  private static final int LAYOUT_VIEWUNLOADRESULTPREMIUMUS = 175;

  /**
   * Value 176 closes the first block. 176 is also the initial capacity given to layoutIdMap and
   * LayoutIdLookup.layoutIds. The constants below bring the total to 241, and both containers
   * absorb the extra entries by growing.
   */
  private static final int LAYOUT_VIEWUNLOCKRESULT = 176;

  // Layouts that bindings of app.ui.binding inflate through their own inflate methods; each builds the binding
  // class that extends the one inflating it.

  private static final int LAYOUT_BUTTONCARD = 177;

  /**
   * Values 177 to 212 run on without gaps. Every case in this range names its class with the
   * app.ui.binding package in full, including EditorContentBinding and HomeScreenBinding2, which
   * are also imported.
   */
  private static final int LAYOUT_BUTTONPANEL = 178;

  private static final int LAYOUT_CONSTRAINTDETAILS = 179;

  private static final int LAYOUT_COUNTDOWNBANNER = 180;

  private static final int LAYOUT_COUNTDOWNBUTTONS = 181;

  private static final int LAYOUT_DIALOGACTION = 182;

  private static final int LAYOUT_DRAWEEROW = 183;

  private static final int LAYOUT_EDITOR = 184;

  private static final int LAYOUT_FOURTEXT = 185;

  private static final int LAYOUT_FRAGMENTCROP = 186;

  private static final int LAYOUT_FRAGMENTONBOARDING = 187;

  private static final int LAYOUT_IMAGEROW = 188;

  private static final int LAYOUT_IMAGETEXT = 189;

  private static final int LAYOUT_IMAGETEXTROW = 190;

  private static final int LAYOUT_ITEMAVATAR = 191;

  private static final int LAYOUT_ITEMCHOICE = 192;

  private static final int LAYOUT_ITEMDIVIDED = 193;

  private static final int LAYOUT_ITEMIMAGETEXT = 194;

  private static final int LAYOUT_ITEMSELECTABLE = 195;

  private static final int LAYOUT_ITEMTEXTIMAGE = 196;

  private static final int LAYOUT_ITEMTOOLBAR = 197;

  private static final int LAYOUT_K2 = 198;

  private static final int LAYOUT_LAYOUTAVATARCARD = 199;

  private static final int LAYOUT_LAYOUTCARDPHOTO = 200;

  private static final int LAYOUT_LAYOUTDIVIDER = 201;

  private static final int LAYOUT_LAYOUTDUALLIST = 202;

  private static final int LAYOUT_LAYOUTEDITORTOOLS = 203;

  private static final int LAYOUT_LAYOUTHOMECARD = 204;

  private static final int LAYOUT_LAYOUTIMAGETEXTPAIR = 205;

  private static final int LAYOUT_LAYOUTLOTTIECARD = 206;

  private static final int LAYOUT_LAYOUTLOTTIEMESSAGE = 207;

  private static final int LAYOUT_LAYOUTMAINSCREEN = 208;

  private static final int LAYOUT_LAYOUTPHOTOCARD = 209;

  private static final int LAYOUT_LAYOUTPRICE = 210;

  private static final int LAYOUT_LINEARTEXT = 211;

  private static final int LAYOUT_LISTITEM = 212;

  /**
   * The numbering jumps from 212 to 229 here; 213 to 228 are declared further down, after 241. The
   * switch and the map need values that are unique and positive, not ordered, so the jump changes
   * nothing at run time.
   */
  private static final int LAYOUT_PHOTOITEM = 229;

  // Layouts of screens whose binding is written in the package the screen imports it from.

  private static final int LAYOUT_ACTIVITYINVIDEOTEMPLATE = 230;

  /**
   * Value 231 has a resource id, tag and binding apart from value 22's "_new" layout. A root
   * tagged "layout/activity_language_first_open_new_0" is refused by its case.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN = 231;

  /**
   * Values 232 to 234 use tags spelled "activity_on_boarding_slide", with "on_boarding" split. The
   * fragment layouts at 102, 237 and 238 spell it "onboarding". The cases compare exact strings,
   * so the spelling must match the layout's tag character for character.
   */
  private static final int LAYOUT_ACTIVITYONBOARDINGSLIDE1 = 232;

  private static final int LAYOUT_ACTIVITYONBOARDINGSLIDE2 = 233;

  private static final int LAYOUT_ACTIVITYONBOARDINGSLIDE3 = 234;

  private static final int LAYOUT_ACTIVITYREMOVEOBJECTSAVESUCCESSFULLY = 235;

  private static final int LAYOUT_ACTIVITYUSVIDEOTEMPLATE = 236;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE2 = 237;

  private static final int LAYOUT_FRAGMENTONBOARDINGSLIDE3 = 238;

  /**
   * Value 239 pairs with LayoutIds.SUBSCRIPTION_ENTRY_PACK and the tag
   * "layout/subscription_entry_pack_0". It is separate from pack_sub at 240 and
   * item_pack_sub_splash at 133.
   */
  private static final int LAYOUT_SUBSCRIPTIONENTRYPACK = 239;

  /**
   * Value 240 is the only entry keyed on R.layout.pack_sub instead of a LayoutIds field. Both
   * layoutIdMap and LayoutIdLookup use that expression, and they must keep using the same one or
   * the forward and reverse lookups diverge.
   */
  private static final int LAYOUT_PACKSUB = 240;

  /**
   * Value 241 pairs the key LayoutIds.item_language with the tag "layout/item_language_setting_0".
   * Value 126 uses LayoutIds.ITEM_LANGUAGE with "layout/item_language_0". The two fields must
   * resolve to different ids, because a shared key leaves only the later put in layoutIdMap.
   */
  private static final int LAYOUT_ITEMLANGUAGESETTING = 241;

  /**
   * Values 213 to 228 fill the range skipped before LAYOUT_PHOTOITEM. With them, each integer from
   * 1 to 241 is used exactly once across the LAYOUT_ constants.
   */
  private static final int LAYOUT_PROFILE = 213;

  private static final int LAYOUT_RECYCLERFRAME = 214;

  private static final int LAYOUT_RECYCLERLIST = 215;

  private static final int LAYOUT_REMOVEOBJECTITEM = 216;

  private static final int LAYOUT_ROUNDEDAVATAR = 217;

  private static final int LAYOUT_ROUNDEDBUTTONS = 218;

  private static final int LAYOUT_SCREENCARD = 219;

  private static final int LAYOUT_SIMPLEDRAWEEIMAGE = 220;

  private static final int LAYOUT_SLIDER = 221;

  private static final int LAYOUT_SLIDERCARD = 222;

  private static final int LAYOUT_STATUSROW = 223;

  /**
   * Value 224 is put into layoutIdMap last of all, after the 230s, and its LayoutIdLookup entry is
   * also last. The order of puts has no effect on either container.
   */
  private static final int LAYOUT_TEXT2IMAGESETTINGS = 224;

  private static final int LAYOUT_TOOLBARICON = 225;

  private static final int LAYOUT_TWOBUTTONDIALOG = 226;

  private static final int LAYOUT_TWOIMAGETWOTEXT = 227;

  private static final int LAYOUT_VIDEOGALLERY = 228;

  /**
   * Keys are layout resource ids; values are the local ids above. The 176 is only a starting
   * capacity: SparseIntArray grows as puts exceed it and keeps its keys in a sorted array. Each
   * get is a binary search of at most 8 probes over 241 entries.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(176);

  static {
    // Each put links one resource id to one local id. Keys are sorted as they are inserted, so the
    // order of these lines has no effect on lookups. A key put twice keeps only the value of its
    // last put, and the earlier layout then becomes unreachable through this map.
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_ART_PREVIEW_IN, LAYOUT_ACTIVITYAIARTPREVIEWIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_AVATAR, LAYOUT_ACTIVITYAIAVATAR);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_FASHION_PREVIEW, LAYOUT_ACTIVITYAIFASHIONPREVIEW);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_FASHION_RESULT, LAYOUT_ACTIVITYAIFASHIONRESULT);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_FASHION_SAVE_SUCCESS, LAYOUT_ACTIVITYAIFASHIONSAVESUCCESS);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_PREMIUM_RESULT, LAYOUT_ACTIVITYAIPREMIUMRESULT);
    // Trace: LayoutIds.ACTIVITY_AI_RESULT_NEW maps to 7. With a root tagged
    // "layout/activity_ai_result_new_0", getDataBinder then returns a new
    // ActivityAiResultNewBindingImpl.
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_RESULT_NEW, LAYOUT_ACTIVITYAIRESULTNEW);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_RESULT_NEW_IN, LAYOUT_ACTIVITYAIRESULTNEWIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_SELECTION, LAYOUT_ACTIVITYAISELECTION);
    layoutIdMap.put(LayoutIds.ACTIVITY_AI_SELECTION_IN, LAYOUT_ACTIVITYAISELECTIONIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_CAMERAX_TAKE_PHOTO, LAYOUT_ACTIVITYCAMERAXTAKEPHOTO);
    layoutIdMap.put(LayoutIds.ACTIVITY_CONSENT_CUSTOM, LAYOUT_ACTIVITYCONSENTCUSTOM);
    layoutIdMap.put(LayoutIds.ACTIVITY_CONSENT_TUTORIAL, LAYOUT_ACTIVITYCONSENTTUTORIAL);
    layoutIdMap.put(LayoutIds.ACTIVITY_ENHANCE_IMAGE_PREVIEW, LAYOUT_ACTIVITYENHANCEIMAGEPREVIEW);
    layoutIdMap.put(LayoutIds.ACTIVITY_ENHANCE_INTRO, LAYOUT_ACTIVITYENHANCEINTRO);
    layoutIdMap.put(LayoutIds.ACTIVITY_GENERATE_LOADING, LAYOUT_ACTIVITYGENERATELOADING);
    layoutIdMap.put(LayoutIds.ACTIVITY_GENERATE_LOADING_IN, LAYOUT_ACTIVITYGENERATELOADINGIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_GENERATE_PHOTO, LAYOUT_ACTIVITYGENERATEPHOTO);
    layoutIdMap.put(LayoutIds.ACTIVITY_GENERATE_PHOTO_IN, LAYOUT_ACTIVITYGENERATEPHOTOIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_HOME, LAYOUT_ACTIVITYHOME);
    layoutIdMap.put(LayoutIds.ACTIVITY_HOME_US, LAYOUT_ACTIVITYHOMEUS);
    layoutIdMap.put(LayoutIds.ACTIVITY_LANGUAGE_FIRST_OPEN_NEW, LAYOUT_ACTIVITYLANGUAGEFIRSTOPENNEW);
    layoutIdMap.put(LayoutIds.ACTIVITY_LOADING_ENHANCE, LAYOUT_ACTIVITYLOADINGENHANCE);
    layoutIdMap.put(LayoutIds.ACTIVITY_LOCK_SCREEN, LAYOUT_ACTIVITYLOCKSCREEN);
    layoutIdMap.put(LayoutIds.ACTIVITY_MAIN, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_NEW_SUBSCRIPTION, LAYOUT_ACTIVITYNEWSUBSCRIPTION);
    layoutIdMap.put(LayoutIds.ACTIVITY_ONBOARDING_BY_STEP, LAYOUT_ACTIVITYONBOARDINGBYSTEP);
    layoutIdMap.put(LayoutIds.ACTIVITY_ONBOARDING_FIRST_SLIDER, LAYOUT_ACTIVITYONBOARDINGFIRSTSLIDER);
    layoutIdMap.put(LayoutIds.ACTIVITY_ONBOARDING_NEW, LAYOUT_ACTIVITYONBOARDINGNEW);
    layoutIdMap.put(LayoutIds.ACTIVITY_ONBOARDING_SECOND_SLIDER, LAYOUT_ACTIVITYONBOARDINGSECONDSLIDER);
    layoutIdMap.put(LayoutIds.ACTIVITY_ONBOARDING_THIRD_SLIDER, LAYOUT_ACTIVITYONBOARDINGTHIRDSLIDER);
    layoutIdMap.put(LayoutIds.ACTIVITY_ONBOARDING_V2, LAYOUT_ACTIVITYONBOARDINGV2);
    // The LayoutIds field here is named differently from the constant it maps to. The value 33 is
    // the only thing that ties this put to its case.
    layoutIdMap.put(LayoutIds.ACTIVITY_SYNEVAN_INTRO, LAYOUT_ACTIVITYOUTPAINTINGINTRO);
    layoutIdMap.put(LayoutIds.ACTIVITY_REMOVE_OBJECT, LAYOUT_ACTIVITYREMOVEOBJECT);
    layoutIdMap.put(LayoutIds.ACTIVITY_RESULT_ENHANCE, LAYOUT_ACTIVITYRESULTENHANCE);
    layoutIdMap.put(LayoutIds.ACTIVITY_RESULT_VIDEO_UNAVAILABLE_IN, LAYOUT_ACTIVITYRESULTVIDEOUNAVAILABLEIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_SAMPLE_DYNAMIC_FEATURE, LAYOUT_ACTIVITYSAMPLEDYNAMICFEATURE);
    layoutIdMap.put(LayoutIds.ACTIVITY_SAVE_SUCCESS_SYNEVAN, LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING);
    layoutIdMap.put(LayoutIds.ACTIVITY_SAVE_SUCCESS_TEXT_TO_IMAGE, LAYOUT_ACTIVITYSAVESUCCESSTEXTTOIMAGE);
    layoutIdMap.put(LayoutIds.ACTIVITY_SAVE_SUCCESSFULLY, LAYOUT_ACTIVITYSAVESUCCESSFULLY);
    layoutIdMap.put(LayoutIds.ACTIVITY_SAVE_SUCCESSFULLY_ENHANCE, LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE);
    layoutIdMap.put(LayoutIds.ACTIVITY_SAVE_SUCCESSFULLY_IN, LAYOUT_ACTIVITYSAVESUCCESSFULLYIN);
    layoutIdMap.put(LayoutIds.ACTIVITY_SPLASH, LAYOUT_ACTIVITYSPLASH);
    layoutIdMap.put(LayoutIds.ACTIVITY_SUB_CONVERT1, LAYOUT_ACTIVITYSUBCONVERT1);
    layoutIdMap.put(LayoutIds.ACTIVITY_SUB_CONVERT4, LAYOUT_ACTIVITYSUBCONVERT4);
    layoutIdMap.put(LayoutIds.ACTIVITY_SUB_SPLASH, LAYOUT_ACTIVITYSUBSPLASH);
    layoutIdMap.put(LayoutIds.ACTIVITY_SUBSCRIPTION, LAYOUT_ACTIVITYSUBSCRIPTION);
    layoutIdMap.put(LayoutIds.ACTIVITY_TEXT_TO_IMAGE_DOWNLOADING_INDIA, LAYOUT_ACTIVITYTEXTTOIMAGEDOWNLOADINGINDIA);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_ONBOARDING, LAYOUT_ACTIVITYUSONBOARDING);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_RESULT, LAYOUT_ACTIVITYUSRESULT);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUB_AI_FASHION, LAYOUT_ACTIVITYUSSUBAIFASHION);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUB_MULTI_PACK, LAYOUT_ACTIVITYUSSUBMULTIPACK);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUB_ONBOARD, LAYOUT_ACTIVITYUSSUBONBOARD);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUB_ONE_PACK, LAYOUT_ACTIVITYUSSUBONEPACK);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUBSCRIPTION_CONVERT_NORMAL, LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTNORMAL);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUBSCRIPTION_CONVERT_SALE, LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTSALE);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUBSCRIPTION_CONVERT_THREE_PACKAGE, LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTTHREEPACKAGE);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_SUBSCRIPTION_SUB_UNDEFINED, LAYOUT_ACTIVITYUSSUBSCRIPTIONSUBUNDEFINED);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_TEXT_TO_IMAGE_RESULT, LAYOUT_ACTIVITYUSTEXTTOIMAGERESULT);
    layoutIdMap.put(LayoutIds.ACTIVITY_V1_SUBSCRIPTION, LAYOUT_ACTIVITYV1SUBSCRIPTION);
    layoutIdMap.put(LayoutIds.ADAPTER_FASHION_CATEGORY, LAYOUT_ADAPTERFASHIONCATEGORY);
    layoutIdMap.put(LayoutIds.ADAPTER_FASHION_PREVIEW_STYLE, LAYOUT_ADAPTERFASHIONPREVIEWSTYLE);
    layoutIdMap.put(LayoutIds.ADAPTER_OBJECT_DETECTED, LAYOUT_ADAPTEROBJECTDETECTED);
    layoutIdMap.put(LayoutIds.ADAPTER_PHOTO_SELECTION, LAYOUT_ADAPTERPHOTOSELECTION);
    layoutIdMap.put(LayoutIds.BOTTOM_SHEET_PREMIUM_EXIT, LAYOUT_BOTTOMSHEETPREMIUMEXIT);
    layoutIdMap.put(LayoutIds.BOTTOM_SHEET_SHARE_TEXT_TO_IMAGE, LAYOUT_BOTTOMSHEETSHARETEXTTOIMAGE);
    layoutIdMap.put(LayoutIds.CUSTOM_NATIVE_RESULT, LAYOUT_CUSTOMNATIVERESULT);
    layoutIdMap.put(LayoutIds.CUSTOM_NATIVE_SHIMMER_RESULT, LAYOUT_CUSTOMNATIVESHIMMERRESULT);
    layoutIdMap.put(LayoutIds.DIALOG_BOTTOM_REMOVE_ADS_RESULT, LAYOUT_DIALOGBOTTOMREMOVEADSRESULT);
    layoutIdMap.put(LayoutIds.DIALOG_BOTTOM_SHEET_ADVANCED_SETTINGS, LAYOUT_DIALOGBOTTOMSHEETADVANCEDSETTINGS);
    layoutIdMap.put(LayoutIds.DIALOG_BOTTOM_SHEET_REGENERATE, LAYOUT_DIALOGBOTTOMSHEETREGENERATE);
    layoutIdMap.put(LayoutIds.DIALOG_BOTTOM_SHEET_SAVE, LAYOUT_DIALOGBOTTOMSHEETSAVE);
    layoutIdMap.put(LayoutIds.DIALOG_BOTTOM_SHEET_UNLOCK, LAYOUT_DIALOGBOTTOMSHEETUNLOCK);
    layoutIdMap.put(LayoutIds.DIALOG_CHOOSE_STYLE, LAYOUT_DIALOGCHOOSESTYLE);
    layoutIdMap.put(LayoutIds.DIALOG_DELETE_ITEM_TEXT_TO_IMAGE, LAYOUT_DIALOGDELETEITEMTEXTTOIMAGE);
    layoutIdMap.put(LayoutIds.DIALOG_DOWNLOAD_PHOTO_US, LAYOUT_DIALOGDOWNLOADPHOTOUS);
    layoutIdMap.put(LayoutIds.DIALOG_DOWNLOAD_VIDEO_US, LAYOUT_DIALOGDOWNLOADVIDEOUS);
    layoutIdMap.put(LayoutIds.DIALOG_ENHANCE_EXIT_RESULT, LAYOUT_DIALOGENHANCEEXITRESULT);
    layoutIdMap.put(LayoutIds.DIALOG_IN_INSPIRATION_DETAIL, LAYOUT_DIALOGININSPIRATIONDETAIL);
    layoutIdMap.put(LayoutIds.DIALOG_INSPIRATION_DETAIL, LAYOUT_DIALOGINSPIRATIONDETAIL);
    // DIALOG_LOST_FASHION_CONCEPT maps to 81. Its case builds
    // app.ui.binding.SlideshowButtonsBinding, a class that has no import line.
    layoutIdMap.put(LayoutIds.DIALOG_LOST_FASHION_CONCEPT, LAYOUT_DIALOGLOSTFASHIONCONCEPT);
    layoutIdMap.put(LayoutIds.DIALOG_POPUP_SUB, LAYOUT_DIALOGPOPUPSUB);
    layoutIdMap.put(LayoutIds.DIALOG_POPUP_SUB_BY_CONVERT, LAYOUT_DIALOGPOPUPSUBBYCONVERT);
    layoutIdMap.put(LayoutIds.DIALOG_PREMIUM_GENERATION, LAYOUT_DIALOGPREMIUMGENERATION);
    layoutIdMap.put(LayoutIds.DIALOG_PURCHASE_FASHION_CONCEPT, LAYOUT_DIALOGPURCHASEFASHIONCONCEPT);
    layoutIdMap.put(LayoutIds.DIALOG_REMIND, LAYOUT_DIALOGREMIND);
    layoutIdMap.put(LayoutIds.DIALOG_REMOVE_WATERMARK, LAYOUT_DIALOGREMOVEWATERMARK);
    layoutIdMap.put(LayoutIds.DIALOG_SAVE_SUCCESS, LAYOUT_DIALOGSAVESUCCESS);
    layoutIdMap.put(LayoutIds.DIALOG_UNLOCK_STYLE, LAYOUT_DIALOGUNLOCKSTYLE);
    layoutIdMap.put(LayoutIds.FRAGMENT_AI_ART, LAYOUT_FRAGMENTAIART);
    layoutIdMap.put(LayoutIds.FRAGMENT_AI_AVATAR, LAYOUT_FRAGMENTAIAVATAR);
    layoutIdMap.put(LayoutIds.FRAGMENT_AI_FASHION, LAYOUT_FRAGMENTAIFASHION);
    layoutIdMap.put(LayoutIds.FRAGMENT_AI_FASHION_PICK_PHOTO, LAYOUT_FRAGMENTAIFASHIONPICKPHOTO);
    layoutIdMap.put(LayoutIds.FRAGMENT_AI_TOOLS, LAYOUT_FRAGMENTAITOOLS);
    layoutIdMap.put(LayoutIds.FRAGMENT_BANNER_HOME, LAYOUT_FRAGMENTBANNERHOME);
    layoutIdMap.put(LayoutIds.FRAGMENT_BANNER_HOME_US, LAYOUT_FRAGMENTBANNERHOMEUS);
    layoutIdMap.put(LayoutIds.FRAGMENT_IN_AI_ART, LAYOUT_FRAGMENTINAIART);
    layoutIdMap.put(LayoutIds.FRAGMENT_INTEREST_ONBOARDING, LAYOUT_FRAGMENTINTERESTONBOARDING);
    layoutIdMap.put(LayoutIds.FRAGMENT_LANGUAGE, LAYOUT_FRAGMENTLANGUAGE);
    layoutIdMap.put(LayoutIds.FRAGMENT_ONBOARDING_FEATURES, LAYOUT_FRAGMENTONBOARDINGFEATURES);
    layoutIdMap.put(LayoutIds.FRAGMENT_ONBOARDING_FEELIKE, LAYOUT_FRAGMENTONBOARDINGFEELIKE);
    layoutIdMap.put(LayoutIds.FRAGMENT_ONBOARDING_SLIDE1, LAYOUT_FRAGMENTONBOARDINGSLIDE1);
    layoutIdMap.put(LayoutIds.FRAGMENT_PHOTO_PREMIUM_RESULT, LAYOUT_FRAGMENTPHOTOPREMIUMRESULT);
    layoutIdMap.put(LayoutIds.FRAGMENT_PHOTO_RESULT, LAYOUT_FRAGMENTPHOTORESULT);
    layoutIdMap.put(LayoutIds.FRAGMENT_SETTING, LAYOUT_FRAGMENTSETTING);
    layoutIdMap.put(LayoutIds.FRAGMENT_STYLE, LAYOUT_FRAGMENTSTYLE);
    layoutIdMap.put(LayoutIds.FRAGMENT_TEXT_TO_IMAGE, LAYOUT_FRAGMENTTEXTTOIMAGE);
    layoutIdMap.put(LayoutIds.FRAGMENT_TEXT_TO_IMAGE_IN, LAYOUT_FRAGMENTTEXTTOIMAGEIN);
    layoutIdMap.put(LayoutIds.FRAGMENT_US_SLIDE_ONBOARDING, LAYOUT_FRAGMENTUSSLIDEONBOARDING);
    layoutIdMap.put(LayoutIds.FRAGMENT_VIDEO_RESULT, LAYOUT_FRAGMENTVIDEORESULT);
    layoutIdMap.put(LayoutIds.FRAGMENT_VIDEO_RESULT_PREMIUM, LAYOUT_FRAGMENTVIDEORESULTPREMIUM);
    layoutIdMap.put(LayoutIds.IN_DIALOG_BOTTOM_SHEET_REGENERATE, LAYOUT_INDIALOGBOTTOMSHEETREGENERATE);
    layoutIdMap.put(LayoutIds.IN_DIALOG_OBJECT_REMOVAL_RESULT_EXIT, LAYOUT_INDIALOGOBJECTREMOVALRESULTEXIT);
    layoutIdMap.put(LayoutIds.ITEM_AI_FASHION_SHIMMER, LAYOUT_ITEMAIFASHIONSHIMMER);
    layoutIdMap.put(LayoutIds.ITEM_BOTTOM_FEATURE, LAYOUT_ITEMBOTTOMFEATURE);
    layoutIdMap.put(LayoutIds.ITEM_CATEGORY_CREATE_MORE_RESULT, LAYOUT_ITEMCATEGORYCREATEMORERESULT);
    layoutIdMap.put(LayoutIds.ITEM_CONVERT1_BANNER, LAYOUT_ITEMCONVERT1BANNER);
    layoutIdMap.put(LayoutIds.ITEM_CONVERT1_FEATURE, LAYOUT_ITEMCONVERT1FEATURE);
    layoutIdMap.put(LayoutIds.ITEM_CREATE_MORE_STYLE_RESULT, LAYOUT_ITEMCREATEMORESTYLERESULT);
    layoutIdMap.put(LayoutIds.ITEM_FASHION_4_5, LAYOUT_ITEMFASHION45);
    layoutIdMap.put(LayoutIds.ITEM_FASHION_9_16, LAYOUT_ITEMFASHION916);
    layoutIdMap.put(LayoutIds.ITEM_FASHION_BANNER, LAYOUT_ITEMFASHIONBANNER);
    layoutIdMap.put(LayoutIds.ITEM_FASHION_CATEGORY, LAYOUT_ITEMFASHIONCATEGORY);
    layoutIdMap.put(LayoutIds.ITEM_INSPIRATION, LAYOUT_ITEMINSPIRATION);
    layoutIdMap.put(LayoutIds.ITEM_INSPIRATION_CATEGORY, LAYOUT_ITEMINSPIRATIONCATEGORY);
    layoutIdMap.put(LayoutIds.ITEM_LANGUAGE, LAYOUT_ITEMLANGUAGE);
    layoutIdMap.put(LayoutIds.ITEM_LANGUAGE_FIRST_OPEN, LAYOUT_ITEMLANGUAGEFIRSTOPEN);
    layoutIdMap.put(LayoutIds.ITEM_LAYOUT_US_SUB, LAYOUT_ITEMLAYOUTUSSUB);
    layoutIdMap.put(LayoutIds.ITEM_LFO_NEW_VALUE_OLD, LAYOUT_ITEMLFONEWVALUEOLD);
    layoutIdMap.put(LayoutIds.ITEM_LFO_NEW_VALUE_V1, LAYOUT_ITEMLFONEWVALUEV1);
    layoutIdMap.put(LayoutIds.ITEM_MINI_TOOL, LAYOUT_ITEMMINITOOL);
    layoutIdMap.put(LayoutIds.ITEM_PACK_CHRISTMAS, LAYOUT_ITEMPACKCHRISTMAS);
    // ITEM_PACK_SUB_SPLASH maps to 133 and its case builds CardItemBinding4. It is unrelated to
    // pack_sub (240) and activity_sub_splash (46) despite the shared words.
    layoutIdMap.put(LayoutIds.ITEM_PACK_SUB_SPLASH, LAYOUT_ITEMPACKSUBSPLASH);
    layoutIdMap.put(LayoutIds.ITEM_PHOTO, LAYOUT_ITEMPHOTO);
    layoutIdMap.put(LayoutIds.ITEM_PHOTO_ADD, LAYOUT_ITEMPHOTOADD);
    layoutIdMap.put(LayoutIds.ITEM_PHOTO_SAVE_SUCCESS, LAYOUT_ITEMPHOTOSAVESUCCESS);
    layoutIdMap.put(LayoutIds.ITEM_RESULT_PHOTO_US, LAYOUT_ITEMRESULTPHOTOUS);
    layoutIdMap.put(LayoutIds.ITEM_SHIMMER_TEXT_CATEGORY, LAYOUT_ITEMSHIMMERTEXTCATEGORY);
    layoutIdMap.put(LayoutIds.ITEM_STYLE_AI, LAYOUT_ITEMSTYLEAI);
    layoutIdMap.put(LayoutIds.ITEM_STYLE_AI_COMING, LAYOUT_ITEMSTYLEAICOMING);
    layoutIdMap.put(LayoutIds.ITEM_STYLE_RESULT, LAYOUT_ITEMSTYLERESULT);
    layoutIdMap.put(LayoutIds.ITEM_STYLE_RESULT_IN, LAYOUT_ITEMSTYLERESULTIN);
    layoutIdMap.put(LayoutIds.ITEM_SUB_DESCRIPTION, LAYOUT_ITEMSUBDESCRIPTION);
    layoutIdMap.put(LayoutIds.ITEM_SUB_ONBOARD, LAYOUT_ITEMSUBONBOARD);
    layoutIdMap.put(LayoutIds.ITEM_US_MYSTERY_BOX, LAYOUT_ITEMUSMYSTERYBOX);
    layoutIdMap.put(LayoutIds.ITEM_VIDEO_TEMPLATE, LAYOUT_ITEMVIDEOTEMPLATE);
    // LayoutIds.LAYOUT_BANNER_COUNTDOWN maps to 147. Its LAYOUT_ prefix is part of the layout's
    // own name and has nothing to do with the LAYOUT_ prefix of the local constants.
    layoutIdMap.put(LayoutIds.LAYOUT_BANNER_COUNTDOWN, LAYOUT_LAYOUTBANNERCOUNTDOWN);
    layoutIdMap.put(LayoutIds.LAYOUT_BANNER_FASHION_US, LAYOUT_LAYOUTBANNERFASHIONUS);
    layoutIdMap.put(LayoutIds.LAYOUT_BOTTOM_SHEET_CONVERT4, LAYOUT_LAYOUTBOTTOMSHEETCONVERT4);
    layoutIdMap.put(LayoutIds.LAYOUT_CAMERAX_RESULT, LAYOUT_LAYOUTCAMERAXRESULT);
    layoutIdMap.put(LayoutIds.LAYOUT_CREATE_MORE_RESULT, LAYOUT_LAYOUTCREATEMORERESULT);
    layoutIdMap.put(LayoutIds.LAYOUT_DIALOG_MYSTERY_BOX, LAYOUT_LAYOUTDIALOGMYSTERYBOX);
    layoutIdMap.put(LayoutIds.LAYOUT_DIALOG_PRIVACY, LAYOUT_LAYOUTDIALOGPRIVACY);
    layoutIdMap.put(LayoutIds.LAYOUT_DIALOG_SAVING_IMAGE, LAYOUT_LAYOUTDIALOGSAVINGIMAGE);
    layoutIdMap.put(LayoutIds.LAYOUT_DIALOG_TERMS, LAYOUT_LAYOUTDIALOGTERMS);
    layoutIdMap.put(LayoutIds.LAYOUT_ENHANCE_GENERATED_FAIL, LAYOUT_LAYOUTENHANCEGENERATEDFAIL);
    layoutIdMap.put(LayoutIds.LAYOUT_FEATURE_IAP_V2, LAYOUT_LAYOUTFEATUREIAPV2);
    layoutIdMap.put(LayoutIds.LAYOUT_LOAD_FAILED_SEGMENT_OBJ, LAYOUT_LAYOUTLOADFAILEDSEGMENTOBJ);
    layoutIdMap.put(LayoutIds.LAYOUT_LOADING_GENERATING, LAYOUT_LAYOUTLOADINGGENERATING);
    layoutIdMap.put(LayoutIds.LAYOUT_NATIVE_SUCCESSFULLY, LAYOUT_LAYOUTNATIVESUCCESSFULLY);
    layoutIdMap.put(LayoutIds.LAYOUT_NATIVE_SUCCESSFULLY_SHIMMER, LAYOUT_LAYOUTNATIVESUCCESSFULLYSHIMMER);
    layoutIdMap.put(LayoutIds.LAYOUT_OBJECT_REMOVAL_PREVIEW_BOTTOM_SHEET, LAYOUT_LAYOUTOBJECTREMOVALPREVIEWBOTTOMSHEET);
    layoutIdMap.put(LayoutIds.LAYOUT_PREVIEW_STYLE_DIALOG, LAYOUT_LAYOUTPREVIEWSTYLEDIALOG);
    layoutIdMap.put(LayoutIds.LAYOUT_REMOVE_OBJ_NOT_DETECT_OBJ, LAYOUT_LAYOUTREMOVEOBJNOTDETECTOBJ);
    layoutIdMap.put(LayoutIds.LAYOUT_SPINNER, LAYOUT_LAYOUTSPINNER);
    layoutIdMap.put(LayoutIds.LAYOUT_SPINNER_ITEM, LAYOUT_LAYOUTSPINNERITEM);
    layoutIdMap.put(LayoutIds.LAYOUT_SUB_ITEM_V1, LAYOUT_LAYOUTSUBITEMV1);
    layoutIdMap.put(LayoutIds.LAYOUT_SUB_ONE_PACK, LAYOUT_LAYOUTSUBONEPACK);
    layoutIdMap.put(LayoutIds.LAYOUT_SUB_THREE_PACK, LAYOUT_LAYOUTSUBTHREEPACK);
    layoutIdMap.put(LayoutIds.LAYOUT_TAB_VIDEO_SOON, LAYOUT_LAYOUTTABVIDEOSOON);
    layoutIdMap.put(LayoutIds.POPUP_WINDOW_RATIO, LAYOUT_POPUPWINDOWRATIO);
    layoutIdMap.put(LayoutIds.TEXT_TO_IMAGE_LOADING_SCREEN, LAYOUT_TEXTTOIMAGELOADINGSCREEN);
    layoutIdMap.put(LayoutIds.US_DIALOG_OBJECT_REMOVAL_RESULT_EXIT, LAYOUT_USDIALOGOBJECTREMOVALRESULTEXIT);
    layoutIdMap.put(LayoutIds.VIEW_GENERATE_ERROR, LAYOUT_VIEWGENERATEERROR);
    layoutIdMap.put(LayoutIds.VIEW_UNLOAD_RESULT_PREMIUM_US, LAYOUT_VIEWUNLOADRESULTPREMIUMUS);
    layoutIdMap.put(LayoutIds.VIEW_UNLOCK_RESULT, LAYOUT_VIEWUNLOCKRESULT);
    // From here on, LayoutIds fields use camelCase and lower-case names. Only their values matter
    // to layoutIdMap, and each must still resolve to a distinct resource id.
    layoutIdMap.put(LayoutIds.buttonCard, LAYOUT_BUTTONCARD);
    layoutIdMap.put(LayoutIds.buttonPanel, LAYOUT_BUTTONPANEL);
    layoutIdMap.put(LayoutIds.constraintDetails, LAYOUT_CONSTRAINTDETAILS);
    layoutIdMap.put(LayoutIds.countdown_banner, LAYOUT_COUNTDOWNBANNER);
    layoutIdMap.put(LayoutIds.countdown_buttons, LAYOUT_COUNTDOWNBUTTONS);
    layoutIdMap.put(LayoutIds.dialog_action, LAYOUT_DIALOGACTION);
    layoutIdMap.put(LayoutIds.draweeRow, LAYOUT_DRAWEEROW);
    layoutIdMap.put(LayoutIds.editor, LAYOUT_EDITOR);
    layoutIdMap.put(LayoutIds.four_text, LAYOUT_FOURTEXT);
    layoutIdMap.put(LayoutIds.fragmentCrop, LAYOUT_FRAGMENTCROP);
    // fragment_onboarding maps to 187. The slide layouts fragment_onboarding_slide1 to slide3 use
    // other keys and map to 102, 237 and 238.
    layoutIdMap.put(LayoutIds.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    layoutIdMap.put(LayoutIds.imageRow, LAYOUT_IMAGEROW);
    layoutIdMap.put(LayoutIds.image_text, LAYOUT_IMAGETEXT);
    layoutIdMap.put(LayoutIds.image_text_row, LAYOUT_IMAGETEXTROW);
    layoutIdMap.put(LayoutIds.item_avatar, LAYOUT_ITEMAVATAR);
    layoutIdMap.put(LayoutIds.item_choice, LAYOUT_ITEMCHOICE);
    layoutIdMap.put(LayoutIds.item_divided, LAYOUT_ITEMDIVIDED);
    layoutIdMap.put(LayoutIds.item_image_text, LAYOUT_ITEMIMAGETEXT);
    layoutIdMap.put(LayoutIds.item_selectable, LAYOUT_ITEMSELECTABLE);
    layoutIdMap.put(LayoutIds.item_text_image, LAYOUT_ITEMTEXTIMAGE);
    layoutIdMap.put(LayoutIds.item_toolbar, LAYOUT_ITEMTOOLBAR);
    layoutIdMap.put(LayoutIds.k2, LAYOUT_K2);
    layoutIdMap.put(LayoutIds.layout_avatar_card, LAYOUT_LAYOUTAVATARCARD);
    layoutIdMap.put(LayoutIds.layout_card_photo, LAYOUT_LAYOUTCARDPHOTO);
    layoutIdMap.put(LayoutIds.layout_divider, LAYOUT_LAYOUTDIVIDER);
    layoutIdMap.put(LayoutIds.layout_dual_list, LAYOUT_LAYOUTDUALLIST);
    layoutIdMap.put(LayoutIds.layout_editor_tools, LAYOUT_LAYOUTEDITORTOOLS);
    layoutIdMap.put(LayoutIds.layout_home_card, LAYOUT_LAYOUTHOMECARD);
    layoutIdMap.put(LayoutIds.layout_image_text_pair, LAYOUT_LAYOUTIMAGETEXTPAIR);
    layoutIdMap.put(LayoutIds.layout_lottie_card, LAYOUT_LAYOUTLOTTIECARD);
    layoutIdMap.put(LayoutIds.layout_lottie_message, LAYOUT_LAYOUTLOTTIEMESSAGE);
    layoutIdMap.put(LayoutIds.layout_main_screen, LAYOUT_LAYOUTMAINSCREEN);
    layoutIdMap.put(LayoutIds.layout_photo_card, LAYOUT_LAYOUTPHOTOCARD);
    layoutIdMap.put(LayoutIds.layout_price, LAYOUT_LAYOUTPRICE);
    layoutIdMap.put(LayoutIds.linearText, LAYOUT_LINEARTEXT);
    layoutIdMap.put(LayoutIds.listItem, LAYOUT_LISTITEM);
    // photo_item sits between listItem (212) and profile (213) in this sequence but maps to 229.
    // Only the pairing of key and value counts.
    layoutIdMap.put(LayoutIds.photo_item, LAYOUT_PHOTOITEM);
    // profile begins the run of values 213 to 228, which were declared after the 230s block.
    layoutIdMap.put(LayoutIds.profile, LAYOUT_PROFILE);
    layoutIdMap.put(LayoutIds.recycler_frame, LAYOUT_RECYCLERFRAME);
    layoutIdMap.put(LayoutIds.recycler_list, LAYOUT_RECYCLERLIST);
    layoutIdMap.put(LayoutIds.rounded_avatar, LAYOUT_ROUNDEDAVATAR);
    layoutIdMap.put(LayoutIds.rounded_buttons, LAYOUT_ROUNDEDBUTTONS);
    layoutIdMap.put(LayoutIds.screenCard, LAYOUT_SCREENCARD);
    layoutIdMap.put(LayoutIds.simpleDraweeImage, LAYOUT_SIMPLEDRAWEEIMAGE);
    layoutIdMap.put(LayoutIds.slider, LAYOUT_SLIDER);
    layoutIdMap.put(LayoutIds.sliderCard, LAYOUT_SLIDERCARD);
    layoutIdMap.put(LayoutIds.status_row, LAYOUT_STATUSROW);
    layoutIdMap.put(LayoutIds.toolbar_icon, LAYOUT_TOOLBARICON);
    layoutIdMap.put(LayoutIds.twoButtonDialog, LAYOUT_TWOBUTTONDIALOG);
    layoutIdMap.put(LayoutIds.twoImageTwoText, LAYOUT_TWOIMAGETWOTEXT);
    // video_gallery ends this run with 228. Values 216 and 224 from the same range are put at the
    // end of the block instead.
    layoutIdMap.put(LayoutIds.video_gallery, LAYOUT_VIDEOGALLERY);
    // From here to the end, the puts cover values 230 to 241 plus the two leftovers 216 and 224.
    layoutIdMap.put(LayoutIds.ACTIVITY_IN_VIDEO_TEMPLATE, LAYOUT_ACTIVITYINVIDEOTEMPLATE);
    layoutIdMap.put(LayoutIds.ACTIVITY_LANGUAGE_FIRST_OPEN, LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN);
    layoutIdMap.put(LayoutIds.ACTIVITY_ON_BOARDING_SLIDE1, LAYOUT_ACTIVITYONBOARDINGSLIDE1);
    layoutIdMap.put(LayoutIds.ACTIVITY_ON_BOARDING_SLIDE2, LAYOUT_ACTIVITYONBOARDINGSLIDE2);
    layoutIdMap.put(LayoutIds.ACTIVITY_ON_BOARDING_SLIDE3, LAYOUT_ACTIVITYONBOARDINGSLIDE3);
    layoutIdMap.put(LayoutIds.ACTIVITY_REMOVE_OBJECT_SAVE_SUCCESSFULLY, LAYOUT_ACTIVITYREMOVEOBJECTSAVESUCCESSFULLY);
    layoutIdMap.put(LayoutIds.ACTIVITY_US_VIDEO_TEMPLATE, LAYOUT_ACTIVITYUSVIDEOTEMPLATE);
    layoutIdMap.put(LayoutIds.FRAGMENT_ONBOARDING_SLIDE2, LAYOUT_FRAGMENTONBOARDINGSLIDE2);
    layoutIdMap.put(LayoutIds.FRAGMENT_ONBOARDING_SLIDE3, LAYOUT_FRAGMENTONBOARDINGSLIDE3);
    layoutIdMap.put(LayoutIds.SUBSCRIPTION_ENTRY_PACK, LAYOUT_SUBSCRIPTIONENTRYPACK);
    // Trace: getDataBinder with R.layout.pack_sub gives 240. For a root tagged
    // "layout/pack_sub_0", it returns a new app.ui.binding.PackSubSplashBinding.
    layoutIdMap.put(com.elrino.artimindchatbox.R.layout.pack_sub, LAYOUT_PACKSUB);
    // Trace: LayoutIds.item_language gives 241, whose case accepts only
    // "layout/item_language_setting_0" and builds app.ui.binding.IconRowBinding. A root tagged
    // "layout/item_language_0" arriving with this id throws IllegalArgumentException.
    layoutIdMap.put(LayoutIds.item_language, LAYOUT_ITEMLANGUAGESETTING);
    // removeObjectItem maps to 216, a value declared among 213 to 228. Its case builds
    // app.ui.binding.RemoveObjectResultBinding for the tag "layout/remove_object_item_0".
    layoutIdMap.put(LayoutIds.removeObjectItem, LAYOUT_REMOVEOBJECTITEM);
    // text2ImageSettings maps to 224, whose case builds app.ui.binding.ScreenText2ImageBinding for
    // "layout/text2_image_settings_0". This is the last put; if no two keys coincide, the map
    // holds 241 entries when the block ends.
    layoutIdMap.put(LayoutIds.text2ImageSettings, LAYOUT_TEXT2IMAGESETTINGS);
  }

  /**
   * Builds a fresh list on every call, so each caller receives new mapper instances. The initial
   * capacity of 8 equals the number of adds below, so the list never resizes. The androidx base
   * adapters mapper comes first, followed by seven mappers from other packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // These mappers are written with fully qualified names because each shares the simple name
    // DataBinderMapperImpl with this class. Java cannot import a type whose simple name matches a
    // type declared in the same file.
    result.add(new com.elrino.onboarding.DataBinderMapperImpl());
    result.add(new com.elrino.synevan.DataBinderMapperImpl());
    result.add(new com.github.developer__.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    result.add(new com.main.coreai.DataBinderMapperImpl());
    result.add(new com.rate.control.DataBinderMapperImpl());
    // The list returned is the one just built, with no copy or unmodifiable wrapper. Changes a
    // caller makes to it affect only that caller's list.
    return result;
  }

  /**
   * Turns a resource id and an inflated root view into a binding for this module's layouts. The id
   * is first narrowed to a local id. An unknown id returns null without reading the view; a known
   * one requires view's tag to equal the single string its case accepts. Example:
   * LayoutIds.DIALOG_REMIND gives 86, the tag must be "layout/dialog_remind_0", and the result is
   * a new DialogRemindBindingImpl built from mapper and view.
   */
  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id absent from layoutIdMap, such as a layout handled by
    // one of the collectDependencies mappers. The next test reads that 0 as unknown.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For 0, the whole block is skipped and the method ends at the final null return without ever
    // checking the tag. A positive value means one of the cases below should apply.
    if(localizedLayoutId > 0) {
      // The tag is read once and used both for the case comparison and in the error message. view
      // must be non-null here, since a null view makes getTag throw NullPointerException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag cannot be matched, so this throws RuntimeException before the
        // switch. Code that catches only IllegalArgumentException misses this throw. Catching
        // RuntimeException covers it and also the wrong-tag throws below, whose class is a
        // subclass.
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so none runs on into the next and no
      // break is needed. A positive local id that matches no case leaves the switch and reaches
      // the null return.
      switch(localizedLayoutId) {
        // Trace: LayoutIds.ACTIVITY_AI_ART_PREVIEW_IN gives 1 and this case runs. A root tagged
        // "layout/activity_ai_art_preview_in_0" yields a new ProfileCardBinding; any other tag
        // falls to the throw.
        case  LAYOUT_ACTIVITYAIARTPREVIEWIN: {
          // equals is called on the literal, not on tag. A tag of any type can take part in the
          // comparison: a non-String tag simply compares false and ends in the exception, with no
          // cast error first.
          if ("layout/activity_ai_art_preview_in_0".equals(tag)) {
            return new ProfileCardBinding(mapper, view);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString. The actual value shows up in the exception, even when it is not a String.
          throw new IllegalArgumentException("The tag for activity_ai_art_preview_in is invalid. Received: " + tag);
        }
        // The case accepts only the exact string ending in "_0". A root whose tag carries the same
        // layout name with another numeric suffix, such as "_1", is refused here like any other
        // mismatch.
        case  LAYOUT_ACTIVITYAIAVATAR: {
          if ("layout/activity_ai_avatar_0".equals(tag)) {
            return new ButtonListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_avatar is invalid. Received: " + tag);
        }
        // Values 3 and 4 build HomeScreenBinding4 and HomeScreenBinding5. Neighbouring layouts
        // with close names get separate classes, so the case, not the layout name, decides the
        // class.
        case  LAYOUT_ACTIVITYAIFASHIONPREVIEW: {
          if ("layout/activity_ai_fashion_preview_0".equals(tag)) {
            return new HomeScreenBinding4(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_fashion_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIFASHIONRESULT: {
          if ("layout/activity_ai_fashion_result_0".equals(tag)) {
            return new HomeScreenBinding5(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_fashion_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIFASHIONSAVESUCCESS: {
          if ("layout/activity_ai_fashion_save_success_0".equals(tag)) {
            return new ScreenDetailBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_fashion_save_success is invalid. Received: " + tag);
        }
        // Value 6 builds HomeScreenBindingImpl. It is a different class from HomeScreenBinding
        // (value 90) and from the numbered variants 2, 4, 5 and 8. Mixing up these similar names
        // in a case sends the root view to a class built for another layout.
        case  LAYOUT_ACTIVITYAIPREMIUMRESULT: {
          if ("layout/activity_ai_premium_result_0".equals(tag)) {
            return new HomeScreenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_premium_result is invalid. Received: " + tag);
        }
        // This class comes from the databinding subpackage beside this mapper, as do the bindings
        // for values 9 and 16.
        case  LAYOUT_ACTIVITYAIRESULTNEW: {
          if ("layout/activity_ai_result_new_0".equals(tag)) {
            return new ActivityAiResultNewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_result_new is invalid. Received: " + tag);
        }
        // HomeScreenBinding8 is also built by the fragment_onboarding case (187). One constructor
        // therefore receives root views inflated from two different layouts, and changes to it
        // affect both.
        case  LAYOUT_ACTIVITYAIRESULTNEWIN: {
          if ("layout/activity_ai_result_new_in_0".equals(tag)) {
            return new HomeScreenBinding8(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_result_new_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAISELECTION: {
          if ("layout/activity_ai_selection_0".equals(tag)) {
            return new ActivityAiSelectionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_selection is invalid. Received: " + tag);
        }
        // Value 10 builds CountdownBannerBinding2. The countdown_banner layout at value 180 builds
        // CountdownScreenBinding, so the similar names do not share a class.
        case  LAYOUT_ACTIVITYAISELECTIONIN: {
          if ("layout/activity_ai_selection_in_0".equals(tag)) {
            return new CountdownBannerBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_selection_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERAXTAKEPHOTO: {
          if ("layout/activity_camerax_take_photo_0".equals(tag)) {
            return new CameraBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_camerax_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSENTCUSTOM: {
          if ("layout/activity_consent_custom_0".equals(tag)) {
            return new TitleRowBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSENTTUTORIAL: {
          if ("layout/activity_consent_tutorial_0".equals(tag)) {
            return new ActivityConsentTutorialBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENHANCEIMAGEPREVIEW: {
          if ("layout/activity_enhance_image_preview_0".equals(tag)) {
            return new ChatBoxBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_enhance_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENHANCEINTRO: {
          if ("layout/activity_enhance_intro_0".equals(tag)) {
            return new ItemSliderBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_enhance_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERATELOADING: {
          if ("layout/activity_generate_loading_0".equals(tag)) {
            return new ActivityGenerateLoadingBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_loading is invalid. Received: " + tag);
        }
        // ScreenCardBindingImpl is also what the screen_card case (219) builds, under its
        // qualified app.ui.binding name.
        case  LAYOUT_ACTIVITYGENERATELOADINGIN: {
          if ("layout/activity_generate_loading_in_0".equals(tag)) {
            return new ScreenCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_loading_in is invalid. Received: " + tag);
        }
        // EditorContentBinding is shared with the editor case (184). Edits to that class have to
        // suit both layouts' views.
        case  LAYOUT_ACTIVITYGENERATEPHOTO: {
          if ("layout/activity_generate_photo_0".equals(tag)) {
            return new EditorContentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_photo is invalid. Received: " + tag);
        }
        // HomeScreenBinding2 is shared with the fragment_crop case (186).
        case  LAYOUT_ACTIVITYGENERATEPHOTOIN: {
          if ("layout/activity_generate_photo_in_0".equals(tag)) {
            return new HomeScreenBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_generate_photo_in is invalid. Received: " + tag);
        }
        // binding.ActivityHomeBindingImpl is named with its package rather than imported. The
        // cases for values 22 and 27 do the same, so those three classes appear nowhere in the
        // import list.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new binding.ActivityHomeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEUS: {
          if ("layout/activity_home_us_0".equals(tag)) {
            return new MainScreenBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGEFIRSTOPENNEW: {
          if ("layout/activity_language_first_open_new_0".equals(tag)) {
            return new binding.ActivityLanguageFirstOpenNewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_first_open_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADINGENHANCE: {
          if ("layout/activity_loading_enhance_0".equals(tag)) {
            return new LoadingOverlayBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading_enhance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new HomeSettingsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        // Value 25 builds FrameBindingImpl, while value 43 builds the similarly named
        // FrameBaseBindingImpl. Only the local id keeps the main and splash layouts apart, so
        // swapping their values would hand each root to the other class.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FrameBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSUBSCRIPTION: {
          if ("layout/activity_new_subscription_0".equals(tag)) {
            return new GradientCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGBYSTEP: {
          if ("layout/activity_onboarding_by_step_0".equals(tag)) {
            return new binding.ActivityOnboardingByStepBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_by_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGFIRSTSLIDER: {
          if ("layout/activity_onboarding_first_slider_0".equals(tag)) {
            return new ConstraintTextsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_first_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGNEW: {
          if ("layout/activity_onboarding_new_0".equals(tag)) {
            return new FragmentHostBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGSECONDSLIDER: {
          if ("layout/activity_onboarding_second_slider_0".equals(tag)) {
            return new ProfileInfoBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_second_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGTHIRDSLIDER: {
          if ("layout/activity_onboarding_third_slider_0".equals(tag)) {
            return new SplashBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_third_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGV2: {
          if ("layout/activity_onboarding_v2_0".equals(tag)) {
            return new PagerContainerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_v2 is invalid. Received: " + tag);
        }
        // The tag literal here, not the constant's name, is what the layout root carries. A rename
        // must update this literal, the LayoutIds key in layoutIdMap and the LayoutIdLookup entry
        // together.
        case  LAYOUT_ACTIVITYOUTPAINTINGINTRO: {
          if ("layout/activity_synevan_intro_0".equals(tag)) {
            return new SliderCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_synevan_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEOBJECT: {
          if ("layout/activity_remove_object_0".equals(tag)) {
            return new ObjectRemovePanelBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_object is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTENHANCE: {
          if ("layout/activity_result_enhance_0".equals(tag)) {
            return new FragmentEnhanceBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_enhance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTVIDEOUNAVAILABLEIN: {
          if ("layout/activity_result_video_unavailable_in_0".equals(tag)) {
            return new MaterialDraweeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_video_unavailable_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMPLEDYNAMICFEATURE: {
          if ("layout/activity_sample_dynamic_feature_0".equals(tag)) {
            return new ButtonRowBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_sample_dynamic_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESSOUTPAINTING: {
          if ("layout/activity_save_success_synevan_0".equals(tag)) {
            return new HomeContentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success_synevan is invalid. Received: " + tag);
        }
        // Value 39 builds BannerCountdownBinding, while value 40 below builds
        // BannerCountdownBinding2, which the layout_main_screen case (208) also builds.
        case  LAYOUT_ACTIVITYSAVESUCCESSTEXTTOIMAGE: {
          if ("layout/activity_save_success_text_to_image_0".equals(tag)) {
            return new BannerCountdownBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_success_text_to_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESSFULLY: {
          if ("layout/activity_save_successfully_0".equals(tag)) {
            return new BannerCountdownBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVESUCCESSFULLYENHANCE: {
          if ("layout/activity_save_successfully_enhance_0".equals(tag)) {
            return new ContentMainBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_successfully_enhance is invalid. Received: " + tag);
        }
        // FragmentHomeBinding, from app.ui.binding, is also built by the video_gallery case (228)
        // under its qualified name.
        case  LAYOUT_ACTIVITYSAVESUCCESSFULLYIN: {
          if ("layout/activity_save_successfully_in_0".equals(tag)) {
            return new FragmentHomeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_save_successfully_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new FrameBaseBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCONVERT1: {
          if ("layout/activity_sub_convert1_0".equals(tag)) {
            return new ScreenHomeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_convert1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBCONVERT4: {
          if ("layout/activity_sub_convert4_0".equals(tag)) {
            return new ProfileBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_convert4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSPLASH: {
          if ("layout/activity_sub_splash_0".equals(tag)) {
            return new PackSplashBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new HomeFragmentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTOIMAGEDOWNLOADINGINDIA: {
          if ("layout/activity_text_to_image_downloading_india_0".equals(tag)) {
            return new LottieLayoutBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_to_image_downloading_india is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSONBOARDING: {
          if ("layout/activity_us_onboarding_0".equals(tag)) {
            return new ViewPagerBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSRESULT: {
          if ("layout/activity_us_result_0".equals(tag)) {
            return new CreateMoreBannerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_result is invalid. Received: " + tag);
        }
        // app.ui.binding.MessageBindingImpl is written in full without an import. The first block
        // does the same for values 55, 81, 103, 104, 105, 109, 141, 146, 174 and 176.
        case  LAYOUT_ACTIVITYUSSUBAIFASHION: {
          if ("layout/activity_us_sub_ai_fashion_0".equals(tag)) {
            return new app.ui.binding.MessageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_sub_ai_fashion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSSUBMULTIPACK: {
          if ("layout/activity_us_sub_multi_pack_0".equals(tag)) {
            return new ActivityUsSubMultiPackBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_sub_multi_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSSUBONBOARD: {
          if ("layout/activity_us_sub_onboard_0".equals(tag)) {
            return new SubscriptionBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_sub_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSSUBONEPACK: {
          if ("layout/activity_us_sub_one_pack_0".equals(tag)) {
            return new ToolbarGridBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_sub_one_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTNORMAL: {
          if ("layout/activity_us_subscription_convert_normal_0".equals(tag)) {
            return new app.ui.binding.ToolPanelBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_subscription_convert_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTSALE: {
          if ("layout/activity_us_subscription_convert_sale_0".equals(tag)) {
            return new IapPlanBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_subscription_convert_sale is invalid. Received: " + tag);
        }
        // This subscription layout draws its class from the binding package, while its siblings at
        // 55, 56 and 58 use app.ui.binding classes. The source package varies layout by layout.
        case  LAYOUT_ACTIVITYUSSUBSCRIPTIONCONVERTTHREEPACKAGE: {
          if ("layout/activity_us_subscription_convert_three_package_0".equals(tag)) {
            return new ActivityUsSubscriptionConvertThreePackageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_subscription_convert_three_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSSUBSCRIPTIONSUBUNDEFINED: {
          if ("layout/activity_us_subscription_sub_undefined_0".equals(tag)) {
            return new ResultCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_subscription_sub_undefined is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSTEXTTOIMAGERESULT: {
          if ("layout/activity_us_text_to_image_result_0".equals(tag)) {
            return new ImageButtonsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_text_to_image_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYV1SUBSCRIPTION: {
          if ("layout/activity_v1_subscription_0".equals(tag)) {
            return new ActivityV1SubscriptionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_v1_subscription is invalid. Received: " + tag);
        }
        // Values 61 to 64 each build the Impl class of the same name from the binding package, so
        // adapter code that holds these bindings depends on that package.
        case  LAYOUT_ADAPTERFASHIONCATEGORY: {
          if ("layout/adapter_fashion_category_0".equals(tag)) {
            return new AdapterFashionCategoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fashion_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFASHIONPREVIEWSTYLE: {
          if ("layout/adapter_fashion_preview_style_0".equals(tag)) {
            return new AdapterFashionPreviewStyleBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for adapter_fashion_preview_style is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROBJECTDETECTED: {
          if ("layout/adapter_object_detected_0".equals(tag)) {
            return new AdapterObjectDetectedBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for adapter_object_detected is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPHOTOSELECTION: {
          if ("layout/adapter_photo_selection_0".equals(tag)) {
            return new AdapterPhotoSelectionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for adapter_photo_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPREMIUMEXIT: {
          if ("layout/bottom_sheet_premium_exit_0".equals(tag)) {
            return new BottomSheetPremiumExitBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_premium_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHARETEXTTOIMAGE: {
          if ("layout/bottom_sheet_share_text_to_image_0".equals(tag)) {
            return new BottomSheetShareTextToImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_share_text_to_image is invalid. Received: " + tag);
        }
        // Values 67 and 68 are separate resources. A root carrying
        // "layout/custom_native_shimmer_result_0" that reaches this case throws; it is not
        // redirected to case 68.
        case  LAYOUT_CUSTOMNATIVERESULT: {
          if ("layout/custom_native_result_0".equals(tag)) {
            return new CustomNativeResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for custom_native_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNATIVESHIMMERRESULT: {
          if ("layout/custom_native_shimmer_result_0".equals(tag)) {
            return new CustomNativeShimmerResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for custom_native_shimmer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMREMOVEADSRESULT: {
          if ("layout/dialog_bottom_remove_ads_result_0".equals(tag)) {
            return new DialogBottomRemoveAdsResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_remove_ads_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETADVANCEDSETTINGS: {
          if ("layout/dialog_bottom_sheet_advanced_settings_0".equals(tag)) {
            return new DialogBottomSheetAdvancedSettingsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_advanced_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETREGENERATE: {
          if ("layout/dialog_bottom_sheet_regenerate_0".equals(tag)) {
            return new DialogBottomSheetRegenerateBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_regenerate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETSAVE: {
          if ("layout/dialog_bottom_sheet_save_0".equals(tag)) {
            return new DialogBottomSheetSaveBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETUNLOCK: {
          if ("layout/dialog_bottom_sheet_unlock_0".equals(tag)) {
            return new DialogBottomSheetUnlockBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSESTYLE: {
          if ("layout/dialog_choose_style_0".equals(tag)) {
            return new DialogChooseStyleBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_style is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEITEMTEXTTOIMAGE: {
          if ("layout/dialog_delete_item_text_to_image_0".equals(tag)) {
            return new DialogDeleteItemTextToImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_item_text_to_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPHOTOUS: {
          if ("layout/dialog_download_photo_us_0".equals(tag)) {
            return new DialogDownloadPhotoUsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_photo_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADVIDEOUS: {
          if ("layout/dialog_download_video_us_0".equals(tag)) {
            return new DialogDownloadVideoUsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_video_us is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENHANCEEXITRESULT: {
          if ("layout/dialog_enhance_exit_result_0".equals(tag)) {
            return new DialogEnhanceExitResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_enhance_exit_result is invalid. Received: " + tag);
        }
        // This case and the next compare against strings that differ only by "_in_", so a typo in
        // either literal makes its layout unusable. The failure surfaces as
        // IllegalArgumentException the first time the layout is bound.
        case  LAYOUT_DIALOGININSPIRATIONDETAIL: {
          if ("layout/dialog_in_inspiration_detail_0".equals(tag)) {
            return new DialogInInspirationDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_in_inspiration_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSPIRATIONDETAIL: {
          if ("layout/dialog_inspiration_detail_0".equals(tag)) {
            return new DialogInspirationDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inspiration_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOSTFASHIONCONCEPT: {
          if ("layout/dialog_lost_fashion_concept_0".equals(tag)) {
            return new app.ui.binding.SlideshowButtonsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lost_fashion_concept is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUPSUB: {
          if ("layout/dialog_popup_sub_0".equals(tag)) {
            return new DialogPopupSubBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUPSUBBYCONVERT: {
          if ("layout/dialog_popup_sub_by_convert_0".equals(tag)) {
            return new DialogPopupSubByConvertBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_sub_by_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREMIUMGENERATION: {
          if ("layout/dialog_premium_generation_0".equals(tag)) {
            return new DialogPremiumGenerationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium_generation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPURCHASEFASHIONCONCEPT: {
          if ("layout/dialog_purchase_fashion_concept_0".equals(tag)) {
            return new DialogPurchaseFashionConceptBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_purchase_fashion_concept is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMIND: {
          if ("layout/dialog_remind_0".equals(tag)) {
            return new DialogRemindBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEWATERMARK: {
          if ("layout/dialog_remove_watermark_0".equals(tag)) {
            return new DialogRemoveWatermarkBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVESUCCESS: {
          if ("layout/dialog_save_success_0".equals(tag)) {
            return new DialogSaveSuccessBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKSTYLE: {
          if ("layout/dialog_unlock_style_0".equals(tag)) {
            return new DialogUnlockStyleBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_style is invalid. Received: " + tag);
        }
        // Value 90 builds the unnumbered HomeScreenBinding, not any of the numbered or Impl
        // variants.
        case  LAYOUT_FRAGMENTAIART: {
          if ("layout/fragment_ai_art_0".equals(tag)) {
            return new HomeScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_art is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIAVATAR: {
          if ("layout/fragment_ai_avatar_0".equals(tag)) {
            return new FragmentAiAvatarBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIFASHION: {
          if ("layout/fragment_ai_fashion_0".equals(tag)) {
            return new TabbedScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_fashion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIFASHIONPICKPHOTO: {
          if ("layout/fragment_ai_fashion_pick_photo_0".equals(tag)) {
            return new FragmentAiFashionPickPhotoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_fashion_pick_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAITOOLS: {
          if ("layout/fragment_ai_tools_0".equals(tag)) {
            return new ImageGroupBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNERHOME: {
          if ("layout/fragment_banner_home_0".equals(tag)) {
            return new FragmentBannerHomeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANNERHOMEUS: {
          if ("layout/fragment_banner_home_us_0".equals(tag)) {
            return new FragmentBannerHomeUsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner_home_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINAIART: {
          if ("layout/fragment_in_ai_art_0".equals(tag)) {
            return new FragmentInAiArtBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_ai_art is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTONBOARDING: {
          if ("layout/fragment_interest_onboarding_0".equals(tag)) {
            return new FragmentInterestOnboardingBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_onboarding is invalid. Received: " + tag);
        }
        // fragment_language builds RecyclerBindingImpl. The item layouts item_language (126) and
        // item_language_setting (241) have cases and classes of their own.
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new RecyclerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGFEATURES: {
          if ("layout/fragment_onboarding_features_0".equals(tag)) {
            return new FragmentOnboardingFeaturesBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGFEELIKE: {
          if ("layout/fragment_onboarding_feelike_0".equals(tag)) {
            return new FragmentOnboardingFeelikeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_feelike is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSLIDE1: {
          if ("layout/fragment_onboarding_slide1_0".equals(tag)) {
            return new FragmentOnboardingSlide1BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_slide1 is invalid. Received: " + tag);
        }
        // Values 103 to 105 build GenerateResultBinding, ActivityResultBinding and
        // MainContentBindingImpl by qualified app.ui.binding names.
        case  LAYOUT_FRAGMENTPHOTOPREMIUMRESULT: {
          if ("layout/fragment_photo_premium_result_0".equals(tag)) {
            return new app.ui.binding.GenerateResultBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_premium_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTORESULT: {
          if ("layout/fragment_photo_result_0".equals(tag)) {
            return new app.ui.binding.ActivityResultBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new app.ui.binding.MainContentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTYLE: {
          if ("layout/fragment_style_0".equals(tag)) {
            return new FragmentStyleBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTTOIMAGE: {
          if ("layout/fragment_text_to_image_0".equals(tag)) {
            return new Text2ImageBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_to_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTTOIMAGEIN: {
          if ("layout/fragment_text_to_image_in_0".equals(tag)) {
            return new FragmentTextToImageInBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_to_image_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSSLIDEONBOARDING: {
          if ("layout/fragment_us_slide_onboarding_0".equals(tag)) {
            return new app.ui.binding.ButtonGuidelineBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_us_slide_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORESULT: {
          if ("layout/fragment_video_result_0".equals(tag)) {
            return new FragmentVideoResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEORESULTPREMIUM: {
          if ("layout/fragment_video_result_premium_0".equals(tag)) {
            return new FragmentVideoResultPremiumBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_result_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIALOGBOTTOMSHEETREGENERATE: {
          if ("layout/in_dialog_bottom_sheet_regenerate_0".equals(tag)) {
            return new InDialogBottomSheetRegenerateBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for in_dialog_bottom_sheet_regenerate is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIALOGOBJECTREMOVALRESULTEXIT: {
          if ("layout/in_dialog_object_removal_result_exit_0".equals(tag)) {
            return new InDialogObjectRemovalResultExitBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for in_dialog_object_removal_result_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIFASHIONSHIMMER: {
          if ("layout/item_ai_fashion_shimmer_0".equals(tag)) {
            return new ItemAiFashionShimmerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_fashion_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMFEATURE: {
          if ("layout/item_bottom_feature_0".equals(tag)) {
            return new ItemBottomFeatureBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYCREATEMORERESULT: {
          if ("layout/item_category_create_more_result_0".equals(tag)) {
            return new ItemCategoryCreateMoreResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_category_create_more_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERT1BANNER: {
          if ("layout/item_convert1_banner_0".equals(tag)) {
            return new ItemConvert1BannerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_convert1_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERT1FEATURE: {
          if ("layout/item_convert1_feature_0".equals(tag)) {
            return new ItemConvert1FeatureBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_convert1_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEMORESTYLERESULT: {
          if ("layout/item_create_more_style_result_0".equals(tag)) {
            return new ItemCreateMoreStyleResultBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_create_more_style_result is invalid. Received: " + tag);
        }
        // The tag is the layout name item_fashion_4_5 followed by "_0", so the digits inside the
        // name and the final suffix must all match.
        case  LAYOUT_ITEMFASHION45: {
          if ("layout/item_fashion_4_5_0".equals(tag)) {
            return new ItemFashion45BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_fashion_4_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASHION916: {
          if ("layout/item_fashion_9_16_0".equals(tag)) {
            return new ItemFashion916BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_fashion_9_16 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASHIONBANNER: {
          if ("layout/item_fashion_banner_0".equals(tag)) {
            return new ItemFashionBannerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_fashion_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFASHIONCATEGORY: {
          if ("layout/item_fashion_category_0".equals(tag)) {
            return new ItemFashionCategoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_fashion_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPIRATION: {
          if ("layout/item_inspiration_0".equals(tag)) {
            return new ItemInspirationBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSPIRATIONCATEGORY: {
          if ("layout/item_inspiration_category_0".equals(tag)) {
            return new ItemInspirationCategoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_inspiration_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGEFIRSTOPEN: {
          if ("layout/item_language_first_open_0".equals(tag)) {
            return new ItemLanguageFirstOpenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_language_first_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTUSSUB: {
          if ("layout/item_layout_us_sub_0".equals(tag)) {
            return new ItemLayoutUsSubBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_us_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLFONEWVALUEOLD: {
          if ("layout/item_lfo_new_value_old_0".equals(tag)) {
            return new ItemLfoNewValueOldBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_lfo_new_value_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLFONEWVALUEV1: {
          if ("layout/item_lfo_new_value_v1_0".equals(tag)) {
            return new ItemLfoNewValueV1BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_lfo_new_value_v1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINITOOL: {
          if ("layout/item_mini_tool_0".equals(tag)) {
            return new ItemMiniToolBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPACKCHRISTMAS: {
          if ("layout/item_pack_christmas_0".equals(tag)) {
            return new ItemPackChristmasBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_pack_christmas is invalid. Received: " + tag);
        }
        // item_pack_sub_splash builds CardItemBinding4 from app.ui.binding. Most item_ layouts in
        // this block build Impl classes from the binding package instead.
        case  LAYOUT_ITEMPACKSUBSPLASH: {
          if ("layout/item_pack_sub_splash_0".equals(tag)) {
            return new CardItemBinding4(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_pack_sub_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOADD: {
          if ("layout/item_photo_add_0".equals(tag)) {
            return new ItemPhotoAddBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOSAVESUCCESS: {
          if ("layout/item_photo_save_success_0".equals(tag)) {
            return new ItemPhotoSaveSuccessBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTPHOTOUS: {
          if ("layout/item_result_photo_us_0".equals(tag)) {
            return new ItemResultPhotoUsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_result_photo_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERTEXTCATEGORY: {
          if ("layout/item_shimmer_text_category_0".equals(tag)) {
            return new ItemShimmerTextCategoryBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_text_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLEAI: {
          if ("layout/item_style_ai_0".equals(tag)) {
            return new ItemStyleAiBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_style_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLEAICOMING: {
          if ("layout/item_style_ai_coming_0".equals(tag)) {
            return new ItemStyleAiComingBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_style_ai_coming is invalid. Received: " + tag);
        }
        // Value 141 builds app.ui.binding.CardItemDetailBinding, while value 142, the "_in" layout
        // below, builds ItemStyleResultInBindingImpl from the binding package. The two share a
        // name stem but no class.
        case  LAYOUT_ITEMSTYLERESULT: {
          if ("layout/item_style_result_0".equals(tag)) {
            return new app.ui.binding.CardItemDetailBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_style_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTYLERESULTIN: {
          if ("layout/item_style_result_in_0".equals(tag)) {
            return new ItemStyleResultInBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_style_result_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBDESCRIPTION: {
          if ("layout/item_sub_description_0".equals(tag)) {
            return new ItemSubDescriptionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBONBOARD: {
          if ("layout/item_sub_onboard_0".equals(tag)) {
            return new RadioOptionBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSMYSTERYBOX: {
          if ("layout/item_us_mystery_box_0".equals(tag)) {
            return new ItemUsMysteryBoxBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_us_mystery_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTEMPLATE: {
          if ("layout/item_video_template_0".equals(tag)) {
            return new app.ui.binding.LottieCardItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_video_template is invalid. Received: " + tag);
        }
        // layout_banner_countdown builds CardInfoBindingImpl. The countdown_banner layout (180) is
        // a different resource with a different class.
        case  LAYOUT_LAYOUTBANNERCOUNTDOWN: {
          if ("layout/layout_banner_countdown_0".equals(tag)) {
            return new CardInfoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERFASHIONUS: {
          if ("layout/layout_banner_fashion_us_0".equals(tag)) {
            return new LayoutBannerFashionUsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_fashion_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETCONVERT4: {
          if ("layout/layout_bottom_sheet_convert4_0".equals(tag)) {
            return new LayoutBottomSheetConvert4BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_convert4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERAXRESULT: {
          if ("layout/layout_camerax_result_0".equals(tag)) {
            return new StyleItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_camerax_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATEMORERESULT: {
          if ("layout/layout_create_more_result_0".equals(tag)) {
            return new ScreenListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_more_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGMYSTERYBOX: {
          if ("layout/layout_dialog_mystery_box_0".equals(tag)) {
            return new LayoutDialogMysteryBoxBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_mystery_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGPRIVACY: {
          if ("layout/layout_dialog_privacy_0".equals(tag)) {
            return new LayoutDialogPrivacyBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGSAVINGIMAGE: {
          if ("layout/layout_dialog_saving_image_0".equals(tag)) {
            return new LayoutDialogSavingImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_saving_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGTERMS: {
          if ("layout/layout_dialog_terms_0".equals(tag)) {
            return new LayoutDialogTermsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_terms is invalid. Received: " + tag);
        }
        // Values 156 to 159 build LinearButtonBinding, StatsGridBinding, ButtonImageBindingImpl
        // and LottieItemBinding in that order, so none of their class names follows its layout
        // name.
        case  LAYOUT_LAYOUTENHANCEGENERATEDFAIL: {
          if ("layout/layout_enhance_generated_fail_0".equals(tag)) {
            return new LinearButtonBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_enhance_generated_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEATUREIAPV2: {
          if ("layout/layout_feature_iap_v2_0".equals(tag)) {
            return new StatsGridBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_feature_iap_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADFAILEDSEGMENTOBJ: {
          if ("layout/layout_load_failed_segment_obj_0".equals(tag)) {
            return new ButtonImageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_load_failed_segment_obj is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGGENERATING: {
          if ("layout/layout_loading_generating_0".equals(tag)) {
            return new LottieItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_generating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVESUCCESSFULLY: {
          if ("layout/layout_native_successfully_0".equals(tag)) {
            return new LayoutNativeSuccessfullyBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNATIVESUCCESSFULLYSHIMMER: {
          if ("layout/layout_native_successfully_shimmer_0".equals(tag)) {
            return new LayoutNativeSuccessfullyShimmerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_native_successfully_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBJECTREMOVALPREVIEWBOTTOMSHEET: {
          if ("layout/layout_object_removal_preview_bottom_sheet_0".equals(tag)) {
            return new LayoutObjectRemovalPreviewBottomSheetBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_object_removal_preview_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREVIEWSTYLEDIALOG: {
          if ("layout/layout_preview_style_dialog_0".equals(tag)) {
            return new LayoutPreviewStyleDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_preview_style_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMOVEOBJNOTDETECTOBJ: {
          if ("layout/layout_remove_obj_not_detect_obj_0".equals(tag)) {
            return new LayoutRemoveObjNotDetectObjBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_remove_obj_not_detect_obj is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNER: {
          if ("layout/layout_spinner_0".equals(tag)) {
            return new LayoutSpinnerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINNERITEM: {
          if ("layout/layout_spinner_item_0".equals(tag)) {
            return new LayoutSpinnerItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_spinner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBITEMV1: {
          if ("layout/layout_sub_item_v1_0".equals(tag)) {
            return new LayoutSubItemV1BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_item_v1 is invalid. Received: " + tag);
        }
        // Values 168 and 169 build TextRowsBindingImpl and OnboardingTipsBinding. The layout names
        // and class names do not line up, so the case is the place to check which class a layout
        // gets.
        case  LAYOUT_LAYOUTSUBONEPACK: {
          if ("layout/layout_sub_one_pack_0".equals(tag)) {
            return new TextRowsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_one_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBTHREEPACK: {
          if ("layout/layout_sub_three_pack_0".equals(tag)) {
            return new OnboardingTipsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_three_pack is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABVIDEOSOON: {
          if ("layout/layout_tab_video_soon_0".equals(tag)) {
            return new LayoutTabVideoSoonBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_video_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWINDOWRATIO: {
          if ("layout/popup_window_ratio_0".equals(tag)) {
            return new PopupWindowRatioBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTTOIMAGELOADINGSCREEN: {
          if ("layout/text_to_image_loading_screen_0".equals(tag)) {
            return new TextToImageLoadingScreenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for text_to_image_loading_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_USDIALOGOBJECTREMOVALRESULTEXIT: {
          if ("layout/us_dialog_object_removal_result_exit_0".equals(tag)) {
            return new UsDialogObjectRemovalResultExitBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for us_dialog_object_removal_result_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGENERATEERROR: {
          if ("layout/view_generate_error_0".equals(tag)) {
            return new app.ui.binding.ItemLabelBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_generate_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNLOADRESULTPREMIUMUS: {
          if ("layout/view_unload_result_premium_us_0".equals(tag)) {
            return new ActionButtonBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_unload_result_premium_us is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUNLOCKRESULT: {
          if ("layout/view_unlock_result_0".equals(tag)) {
            return new app.ui.binding.ActionButtonBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for view_unlock_result is invalid. Received: " + tag);
        }
        // First case of the 177 to 212 range. From here to value 212, every class is named in full
        // under app.ui.binding.
        case  LAYOUT_BUTTONCARD: {
          if ("layout/button_card_0".equals(tag)) {
            return new app.ui.binding.ImageGridItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for button_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONPANEL: {
          if ("layout/button_panel_0".equals(tag)) {
            return new app.ui.binding.CompactButtonPanelBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for button_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSTRAINTDETAILS: {
          if ("layout/constraint_details_0".equals(tag)) {
            return new app.ui.binding.SettingsItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for constraint_details is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNBANNER: {
          if ("layout/countdown_banner_0".equals(tag)) {
            return new app.ui.binding.CountdownScreenBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for countdown_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTDOWNBUTTONS: {
          if ("layout/countdown_buttons_0".equals(tag)) {
            return new app.ui.binding.CountdownCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for countdown_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTION: {
          if ("layout/dialog_action_0".equals(tag)) {
            return new app.ui.binding.ButtonBannerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWEEROW: {
          if ("layout/drawee_row_0".equals(tag)) {
            return new app.ui.binding.AvatarItemBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for drawee_row is invalid. Received: " + tag);
        }
        // This is the same EditorContentBinding class that value 18 builds through its import; the
        // qualified name changes nothing.
        case  LAYOUT_EDITOR: {
          if ("layout/editor_0".equals(tag)) {
            return new app.ui.binding.EditorContentBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FOURTEXT: {
          if ("layout/four_text_0".equals(tag)) {
            return new app.ui.binding.StatsRowBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for four_text is invalid. Received: " + tag);
        }
        // fragment_crop builds the same HomeScreenBinding2 as value 19.
        case  LAYOUT_FRAGMENTCROP: {
          if ("layout/fragment_crop_0".equals(tag)) {
            return new app.ui.binding.HomeScreenBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
        }
        // fragment_onboarding builds the same HomeScreenBinding8 as value 8. Its tag,
        // "layout/fragment_onboarding_0", is distinct from the fragment_onboarding_slide tags.
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new app.ui.binding.HomeScreenBinding8(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEROW: {
          if ("layout/image_row_0".equals(tag)) {
            return new app.ui.binding.ImageRowDetailBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for image_row is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGETEXT: {
          if ("layout/image_text_0".equals(tag)) {
            return new app.ui.binding.ImageTextBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGETEXTROW: {
          if ("layout/image_text_row_0".equals(tag)) {
            return new app.ui.binding.IconTitleBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for image_text_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new app.ui.binding.PhotoCardBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICE: {
          if ("layout/item_choice_0".equals(tag)) {
            return new app.ui.binding.RoundedRadioItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIVIDED: {
          if ("layout/item_divided_0".equals(tag)) {
            return new app.ui.binding.DraweeItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_divided is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGETEXT: {
          if ("layout/item_image_text_0".equals(tag)) {
            return new app.ui.binding.ShimmerRowBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_image_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTABLE: {
          if ("layout/item_selectable_0".equals(tag)) {
            return new app.ui.binding.ItemOptionBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_selectable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTIMAGE: {
          if ("layout/item_text_image_0".equals(tag)) {
            return new app.ui.binding.IconTextBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_text_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLBAR: {
          if ("layout/item_toolbar_0".equals(tag)) {
            return new app.ui.binding.ToolbarRowBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_K2: {
          if ("layout/k2_0".equals(tag)) {
            return new app.ui.binding.PagerToolbarBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for k2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAVATARCARD: {
          if ("layout/layout_avatar_card_0".equals(tag)) {
            return new app.ui.binding.AvatarCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_avatar_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDPHOTO: {
          if ("layout/layout_card_photo_0".equals(tag)) {
            return new app.ui.binding.ItemImageBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIVIDER: {
          if ("layout/layout_divider_0".equals(tag)) {
            return new app.ui.binding.OnboardingBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDUALLIST: {
          if ("layout/layout_dual_list_0".equals(tag)) {
            return new app.ui.binding.TwoRecyclerLayoutBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_dual_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORTOOLS: {
          if ("layout/layout_editor_tools_0".equals(tag)) {
            return new app.ui.binding.ImageGridBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECARD: {
          if ("layout/layout_home_card_0".equals(tag)) {
            return new app.ui.binding.ProfileHeaderBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGETEXTPAIR: {
          if ("layout/layout_image_text_pair_0".equals(tag)) {
            return new app.ui.binding.ImageTextCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_text_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOTTIECARD: {
          if ("layout/layout_lottie_card_0".equals(tag)) {
            return new app.ui.binding.ItemLottieCardBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_lottie_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOTTIEMESSAGE: {
          if ("layout/layout_lottie_message_0".equals(tag)) {
            return new app.ui.binding.LottieLoadingBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_lottie_message is invalid. Received: " + tag);
        }
        // layout_main_screen builds the same BannerCountdownBinding2 as value 40.
        case  LAYOUT_LAYOUTMAINSCREEN: {
          if ("layout/layout_main_screen_0".equals(tag)) {
            return new app.ui.binding.BannerCountdownBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOCARD: {
          if ("layout/layout_photo_card_0".equals(tag)) {
            return new app.ui.binding.ItemAvatarBinding2(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_photo_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRICE: {
          if ("layout/layout_price_0".equals(tag)) {
            return new app.ui.binding.ItemHeaderBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_price is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEARTEXT: {
          if ("layout/linear_text_0".equals(tag)) {
            return new app.ui.binding.LinearTextBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for linear_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if ("layout/list_item_0".equals(tag)) {
            return new app.ui.binding.ItemListBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        // Value 229 is the only case between 177 and 229 whose class comes from the binding
        // package, and it arrives through an import rather than a qualified name.
        case  LAYOUT_PHOTOITEM: {
          if ("layout/photo_item_0".equals(tag)) {
            return new PhotoItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
        }
        // Values 213 to 228 all build app.ui.binding classes named in full, continuing the pattern
        // of 177 to 212.
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new app.ui.binding.ImageCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFRAME: {
          if ("layout/recycler_frame_0".equals(tag)) {
            return new app.ui.binding.RecyclerBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for recycler_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERLIST: {
          if ("layout/recycler_list_0".equals(tag)) {
            return new app.ui.binding.RecyclerContainerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUNDEDAVATAR: {
          if ("layout/rounded_avatar_0".equals(tag)) {
            return new app.ui.binding.PhotoCardBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for rounded_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUNDEDBUTTONS: {
          if ("layout/rounded_buttons_0".equals(tag)) {
            return new app.ui.binding.PremiumButtonsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for rounded_buttons is invalid. Received: " + tag);
        }
        // screen_card builds the same ScreenCardBindingImpl as value 17.
        case  LAYOUT_SCREENCARD: {
          if ("layout/screen_card_0".equals(tag)) {
            return new app.ui.binding.ScreenCardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for screen_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLEDRAWEEIMAGE: {
          if ("layout/simple_drawee_image_0".equals(tag)) {
            return new app.ui.binding.AvatarItemBinding3(mapper, view);
          }
          throw new IllegalArgumentException("The tag for simple_drawee_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDER: {
          if ("layout/slider_0".equals(tag)) {
            return new app.ui.binding.SliderBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for slider is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERCARD: {
          if ("layout/slider_card_0".equals(tag)) {
            return new app.ui.binding.SliderItemBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for slider_card is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSROW: {
          if ("layout/status_row_0".equals(tag)) {
            return new app.ui.binding.ListRowBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for status_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARICON: {
          if ("layout/toolbar_icon_0".equals(tag)) {
            return new app.ui.binding.ToolbarIconBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_TWOBUTTONDIALOG: {
          if ("layout/two_button_dialog_0".equals(tag)) {
            return new app.ui.binding.CardButtonsBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for two_button_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TWOIMAGETWOTEXT: {
          if ("layout/two_image_two_text_0".equals(tag)) {
            return new app.ui.binding.ItemInfoBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for two_image_two_text is invalid. Received: " + tag);
        }
        // video_gallery builds the same FragmentHomeBinding as value 42.
        case  LAYOUT_VIDEOGALLERY: {
          if ("layout/video_gallery_0".equals(tag)) {
            return new app.ui.binding.FragmentHomeBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for video_gallery is invalid. Received: " + tag);
        }
        // Values 230 and 232 to 238 build classes from the binding package, named in full rather
        // than imported.
        case  LAYOUT_ACTIVITYINVIDEOTEMPLATE: {
          if ("layout/activity_in_video_template_0".equals(tag)) {
            return new binding.ActivityInVideoTemplateBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_video_template is invalid. Received: " + tag);
        }
        // Value 231 breaks from its neighbours by building app.ui.binding.FrameRecyclerBinding, as
        // do values 239 to 241 with other app.ui.binding classes.
        case  LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN: {
          if ("layout/activity_language_first_open_0".equals(tag)) {
            return new app.ui.binding.FrameRecyclerBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_first_open is invalid. Received: " + tag);
        }
        // The literal spells "on_boarding" with an extra underscore. It must match the layout's
        // tag as written, not the spelling the fragment slides use.
        case  LAYOUT_ACTIVITYONBOARDINGSLIDE1: {
          if ("layout/activity_on_boarding_slide1_0".equals(tag)) {
            return new binding.ActivityOnBoardingSlide1BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding_slide1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGSLIDE2: {
          if ("layout/activity_on_boarding_slide2_0".equals(tag)) {
            return new binding.ActivityOnBoardingSlide2BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding_slide2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDINGSLIDE3: {
          if ("layout/activity_on_boarding_slide3_0".equals(tag)) {
            return new binding.ActivityOnBoardingSlide3BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding_slide3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEOBJECTSAVESUCCESSFULLY: {
          if ("layout/activity_remove_object_save_successfully_0".equals(tag)) {
            return new binding.ActivityRemoveObjectSaveSuccessfullyBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_object_save_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSVIDEOTEMPLATE: {
          if ("layout/activity_us_video_template_0".equals(tag)) {
            return new binding.ActivityUsVideoTemplateBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_video_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSLIDE2: {
          if ("layout/fragment_onboarding_slide2_0".equals(tag)) {
            return new binding.FragmentOnboardingSlide2BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_slide2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGSLIDE3: {
          if ("layout/fragment_onboarding_slide3_0".equals(tag)) {
            return new binding.FragmentOnboardingSlide3BindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_slide3 is invalid. Received: " + tag);
        }
        // Values 239 to 241 build MainMenuBindingImpl, PackSubSplashBinding and IconRowBinding
        // from app.ui.binding.
        case  LAYOUT_SUBSCRIPTIONENTRYPACK: {
          if ("layout/subscription_entry_pack_0".equals(tag)) {
            return new app.ui.binding.MainMenuBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for subscription_entry_pack is invalid. Received: " + tag);
        }
        // The tag here pairs with the R.layout.pack_sub key used in layoutIdMap and
        // LayoutIdLookup.
        case  LAYOUT_PACKSUB: {
          if ("layout/pack_sub_0".equals(tag)) {
            return new app.ui.binding.PackSubSplashBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for pack_sub is invalid. Received: " + tag);
        }
        // This case is reached through the key LayoutIds.item_language, yet it accepts only the
        // tag of item_language_setting.
        case  LAYOUT_ITEMLANGUAGESETTING: {
          if ("layout/item_language_setting_0".equals(tag)) {
            return new app.ui.binding.IconRowBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_language_setting is invalid. Received: " + tag);
        }
        // Value 216's case sits among the last cases even though the number belongs to the 213 to
        // 228 range.
        case  LAYOUT_REMOVEOBJECTITEM: {
          if ("layout/remove_object_item_0".equals(tag)) {
            return new app.ui.binding.RemoveObjectResultBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for remove_object_item is invalid. Received: " + tag);
        }
        // Value 224's case is the last in the switch; like 216, it sits outside the numeric order
        // of its range.
        case  LAYOUT_TEXT2IMAGESETTINGS: {
          if ("layout/text2_image_settings_0".equals(tag)) {
            return new app.ui.binding.ScreenText2ImageBinding(mapper, view);
          }
          throw new IllegalArgumentException("The tag for text2_image_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids that layoutIdMap lacks (local id 0) and for any positive local id with no
    // case. In both, the caller gets null rather than an exception.
    return null;
  }

  // Only validates the root tag; always returns null.
  @Override
  public  ViewDataBinding getDataBinder(DataBindingComponent mapper,
      View[] views, int layoutId) {
    // A null or empty array yields null before the map is consulted, so views[0] below is never
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload: an id outside layoutIdMap becomes 0 and skips
    // the tag check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; views at index 1 and beyond are never read.
      // views[0] must be non-null, or getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      // For a known layout, this throw is the only observable effect of the overload. A present
      // tag of any value passes, because no case compares it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Given "layout/popup_window_ratio_0", it returns
   * LayoutIds.POPUP_WINDOW_RATIO. A null tag, an unknown tag or a tag with another suffix returns
   * 0, the value that means no layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives 0 without referencing LayoutIdLookup, so a null argument never forces
    // that holder class to load.
    if (tag == null) {
      return 0;
    }
    // The first non-null call is the first use of LayoutIdLookup and triggers its static block.
    // The HashMap is filled then, not when this class loads.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    // The conditional has type int, and tmpVal is unboxed only on the non-null branch. A miss
    // therefore returns 0 instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its name through InnerBrLookup. Id 0 returns "_all"; any other id returns
   * null, because SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills sKeys; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The JVM runs this holder's static initializer once. Threads that touch it concurrently during
   * the first call wait until the array is filled.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry put below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      // Id 0 is the id androidx data binding reserves for "_all", meaning every bindable property.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Entries must mirror getDataBinder. Each key is the exact tag string a case accepts, and each
   * value is the resource id that layoutIdMap sends to that case. getLayoutId followed by
   * getDataBinder then lands on the case that accepts the same tag.
   */
  private static class LayoutIdLookup {
    /**
     * HashMap(176) rounds its table up to 256 slots, with a resize threshold of 192 at the default
     * load factor of 0.75. The 241 puts below pass that threshold once, doubling the table to 512
     * during this static block.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(176);
    static {
      // Keys are full tag strings, including the "layout/" prefix and the "_0" suffix. getLayoutId
      // neither trims nor normalises its argument, so "activity_ai_art_preview_in" alone returns
      // 0.
      layoutIds.put("layout/activity_ai_art_preview_in_0", LayoutIds.ACTIVITY_AI_ART_PREVIEW_IN);
      layoutIds.put("layout/activity_ai_avatar_0", LayoutIds.ACTIVITY_AI_AVATAR);
      layoutIds.put("layout/activity_ai_fashion_preview_0", LayoutIds.ACTIVITY_AI_FASHION_PREVIEW);
      layoutIds.put("layout/activity_ai_fashion_result_0", LayoutIds.ACTIVITY_AI_FASHION_RESULT);
      layoutIds.put("layout/activity_ai_fashion_save_success_0", LayoutIds.ACTIVITY_AI_FASHION_SAVE_SUCCESS);
      layoutIds.put("layout/activity_ai_premium_result_0", LayoutIds.ACTIVITY_AI_PREMIUM_RESULT);
      layoutIds.put("layout/activity_ai_result_new_0", LayoutIds.ACTIVITY_AI_RESULT_NEW);
      layoutIds.put("layout/activity_ai_result_new_in_0", LayoutIds.ACTIVITY_AI_RESULT_NEW_IN);
      layoutIds.put("layout/activity_ai_selection_0", LayoutIds.ACTIVITY_AI_SELECTION);
      layoutIds.put("layout/activity_ai_selection_in_0", LayoutIds.ACTIVITY_AI_SELECTION_IN);
      layoutIds.put("layout/activity_camerax_take_photo_0", LayoutIds.ACTIVITY_CAMERAX_TAKE_PHOTO);
      layoutIds.put("layout/activity_consent_custom_0", LayoutIds.ACTIVITY_CONSENT_CUSTOM);
      layoutIds.put("layout/activity_consent_tutorial_0", LayoutIds.ACTIVITY_CONSENT_TUTORIAL);
      layoutIds.put("layout/activity_enhance_image_preview_0", LayoutIds.ACTIVITY_ENHANCE_IMAGE_PREVIEW);
      layoutIds.put("layout/activity_enhance_intro_0", LayoutIds.ACTIVITY_ENHANCE_INTRO);
      layoutIds.put("layout/activity_generate_loading_0", LayoutIds.ACTIVITY_GENERATE_LOADING);
      layoutIds.put("layout/activity_generate_loading_in_0", LayoutIds.ACTIVITY_GENERATE_LOADING_IN);
      layoutIds.put("layout/activity_generate_photo_0", LayoutIds.ACTIVITY_GENERATE_PHOTO);
      layoutIds.put("layout/activity_generate_photo_in_0", LayoutIds.ACTIVITY_GENERATE_PHOTO_IN);
      // Trace: "layout/activity_home_0" returns LayoutIds.ACTIVITY_HOME. Passed to getDataBinder,
      // that id gives 20, and with the same tag the result is a new
      // binding.ActivityHomeBindingImpl.
      layoutIds.put("layout/activity_home_0", LayoutIds.ACTIVITY_HOME);
      layoutIds.put("layout/activity_home_us_0", LayoutIds.ACTIVITY_HOME_US);
      layoutIds.put("layout/activity_language_first_open_new_0", LayoutIds.ACTIVITY_LANGUAGE_FIRST_OPEN_NEW);
      layoutIds.put("layout/activity_loading_enhance_0", LayoutIds.ACTIVITY_LOADING_ENHANCE);
      layoutIds.put("layout/activity_lock_screen_0", LayoutIds.ACTIVITY_LOCK_SCREEN);
      layoutIds.put("layout/activity_main_0", LayoutIds.ACTIVITY_MAIN);
      layoutIds.put("layout/activity_new_subscription_0", LayoutIds.ACTIVITY_NEW_SUBSCRIPTION);
      layoutIds.put("layout/activity_onboarding_by_step_0", LayoutIds.ACTIVITY_ONBOARDING_BY_STEP);
      layoutIds.put("layout/activity_onboarding_first_slider_0", LayoutIds.ACTIVITY_ONBOARDING_FIRST_SLIDER);
      layoutIds.put("layout/activity_onboarding_new_0", LayoutIds.ACTIVITY_ONBOARDING_NEW);
      layoutIds.put("layout/activity_onboarding_second_slider_0", LayoutIds.ACTIVITY_ONBOARDING_SECOND_SLIDER);
      layoutIds.put("layout/activity_onboarding_third_slider_0", LayoutIds.ACTIVITY_ONBOARDING_THIRD_SLIDER);
      layoutIds.put("layout/activity_onboarding_v2_0", LayoutIds.ACTIVITY_ONBOARDING_V2);
      // The key here uses the layout's own name, which differs from the local constant
      // LAYOUT_ACTIVITYOUTPAINTINGINTRO. The tag and the LayoutIds field agree with each other,
      // not with that constant.
      layoutIds.put("layout/activity_synevan_intro_0", LayoutIds.ACTIVITY_SYNEVAN_INTRO);
      layoutIds.put("layout/activity_remove_object_0", LayoutIds.ACTIVITY_REMOVE_OBJECT);
      layoutIds.put("layout/activity_result_enhance_0", LayoutIds.ACTIVITY_RESULT_ENHANCE);
      layoutIds.put("layout/activity_result_video_unavailable_in_0", LayoutIds.ACTIVITY_RESULT_VIDEO_UNAVAILABLE_IN);
      layoutIds.put("layout/activity_sample_dynamic_feature_0", LayoutIds.ACTIVITY_SAMPLE_DYNAMIC_FEATURE);
      layoutIds.put("layout/activity_save_success_synevan_0", LayoutIds.ACTIVITY_SAVE_SUCCESS_SYNEVAN);
      layoutIds.put("layout/activity_save_success_text_to_image_0", LayoutIds.ACTIVITY_SAVE_SUCCESS_TEXT_TO_IMAGE);
      layoutIds.put("layout/activity_save_successfully_0", LayoutIds.ACTIVITY_SAVE_SUCCESSFULLY);
      layoutIds.put("layout/activity_save_successfully_enhance_0", LayoutIds.ACTIVITY_SAVE_SUCCESSFULLY_ENHANCE);
      layoutIds.put("layout/activity_save_successfully_in_0", LayoutIds.ACTIVITY_SAVE_SUCCESSFULLY_IN);
      layoutIds.put("layout/activity_splash_0", LayoutIds.ACTIVITY_SPLASH);
      layoutIds.put("layout/activity_sub_convert1_0", LayoutIds.ACTIVITY_SUB_CONVERT1);
      layoutIds.put("layout/activity_sub_convert4_0", LayoutIds.ACTIVITY_SUB_CONVERT4);
      layoutIds.put("layout/activity_sub_splash_0", LayoutIds.ACTIVITY_SUB_SPLASH);
      layoutIds.put("layout/activity_subscription_0", LayoutIds.ACTIVITY_SUBSCRIPTION);
      layoutIds.put("layout/activity_text_to_image_downloading_india_0", LayoutIds.ACTIVITY_TEXT_TO_IMAGE_DOWNLOADING_INDIA);
      layoutIds.put("layout/activity_us_onboarding_0", LayoutIds.ACTIVITY_US_ONBOARDING);
      layoutIds.put("layout/activity_us_result_0", LayoutIds.ACTIVITY_US_RESULT);
      layoutIds.put("layout/activity_us_sub_ai_fashion_0", LayoutIds.ACTIVITY_US_SUB_AI_FASHION);
      layoutIds.put("layout/activity_us_sub_multi_pack_0", LayoutIds.ACTIVITY_US_SUB_MULTI_PACK);
      layoutIds.put("layout/activity_us_sub_onboard_0", LayoutIds.ACTIVITY_US_SUB_ONBOARD);
      layoutIds.put("layout/activity_us_sub_one_pack_0", LayoutIds.ACTIVITY_US_SUB_ONE_PACK);
      layoutIds.put("layout/activity_us_subscription_convert_normal_0", LayoutIds.ACTIVITY_US_SUBSCRIPTION_CONVERT_NORMAL);
      layoutIds.put("layout/activity_us_subscription_convert_sale_0", LayoutIds.ACTIVITY_US_SUBSCRIPTION_CONVERT_SALE);
      layoutIds.put("layout/activity_us_subscription_convert_three_package_0", LayoutIds.ACTIVITY_US_SUBSCRIPTION_CONVERT_THREE_PACKAGE);
      layoutIds.put("layout/activity_us_subscription_sub_undefined_0", LayoutIds.ACTIVITY_US_SUBSCRIPTION_SUB_UNDEFINED);
      layoutIds.put("layout/activity_us_text_to_image_result_0", LayoutIds.ACTIVITY_US_TEXT_TO_IMAGE_RESULT);
      layoutIds.put("layout/activity_v1_subscription_0", LayoutIds.ACTIVITY_V1_SUBSCRIPTION);
      layoutIds.put("layout/adapter_fashion_category_0", LayoutIds.ADAPTER_FASHION_CATEGORY);
      layoutIds.put("layout/adapter_fashion_preview_style_0", LayoutIds.ADAPTER_FASHION_PREVIEW_STYLE);
      layoutIds.put("layout/adapter_object_detected_0", LayoutIds.ADAPTER_OBJECT_DETECTED);
      layoutIds.put("layout/adapter_photo_selection_0", LayoutIds.ADAPTER_PHOTO_SELECTION);
      layoutIds.put("layout/bottom_sheet_premium_exit_0", LayoutIds.BOTTOM_SHEET_PREMIUM_EXIT);
      layoutIds.put("layout/bottom_sheet_share_text_to_image_0", LayoutIds.BOTTOM_SHEET_SHARE_TEXT_TO_IMAGE);
      layoutIds.put("layout/custom_native_result_0", LayoutIds.CUSTOM_NATIVE_RESULT);
      layoutIds.put("layout/custom_native_shimmer_result_0", LayoutIds.CUSTOM_NATIVE_SHIMMER_RESULT);
      layoutIds.put("layout/dialog_bottom_remove_ads_result_0", LayoutIds.DIALOG_BOTTOM_REMOVE_ADS_RESULT);
      layoutIds.put("layout/dialog_bottom_sheet_advanced_settings_0", LayoutIds.DIALOG_BOTTOM_SHEET_ADVANCED_SETTINGS);
      layoutIds.put("layout/dialog_bottom_sheet_regenerate_0", LayoutIds.DIALOG_BOTTOM_SHEET_REGENERATE);
      layoutIds.put("layout/dialog_bottom_sheet_save_0", LayoutIds.DIALOG_BOTTOM_SHEET_SAVE);
      layoutIds.put("layout/dialog_bottom_sheet_unlock_0", LayoutIds.DIALOG_BOTTOM_SHEET_UNLOCK);
      layoutIds.put("layout/dialog_choose_style_0", LayoutIds.DIALOG_CHOOSE_STYLE);
      layoutIds.put("layout/dialog_delete_item_text_to_image_0", LayoutIds.DIALOG_DELETE_ITEM_TEXT_TO_IMAGE);
      layoutIds.put("layout/dialog_download_photo_us_0", LayoutIds.DIALOG_DOWNLOAD_PHOTO_US);
      layoutIds.put("layout/dialog_download_video_us_0", LayoutIds.DIALOG_DOWNLOAD_VIDEO_US);
      layoutIds.put("layout/dialog_enhance_exit_result_0", LayoutIds.DIALOG_ENHANCE_EXIT_RESULT);
      layoutIds.put("layout/dialog_in_inspiration_detail_0", LayoutIds.DIALOG_IN_INSPIRATION_DETAIL);
      layoutIds.put("layout/dialog_inspiration_detail_0", LayoutIds.DIALOG_INSPIRATION_DETAIL);
      layoutIds.put("layout/dialog_lost_fashion_concept_0", LayoutIds.DIALOG_LOST_FASHION_CONCEPT);
      layoutIds.put("layout/dialog_popup_sub_0", LayoutIds.DIALOG_POPUP_SUB);
      layoutIds.put("layout/dialog_popup_sub_by_convert_0", LayoutIds.DIALOG_POPUP_SUB_BY_CONVERT);
      layoutIds.put("layout/dialog_premium_generation_0", LayoutIds.DIALOG_PREMIUM_GENERATION);
      layoutIds.put("layout/dialog_purchase_fashion_concept_0", LayoutIds.DIALOG_PURCHASE_FASHION_CONCEPT);
      layoutIds.put("layout/dialog_remind_0", LayoutIds.DIALOG_REMIND);
      layoutIds.put("layout/dialog_remove_watermark_0", LayoutIds.DIALOG_REMOVE_WATERMARK);
      layoutIds.put("layout/dialog_save_success_0", LayoutIds.DIALOG_SAVE_SUCCESS);
      layoutIds.put("layout/dialog_unlock_style_0", LayoutIds.DIALOG_UNLOCK_STYLE);
      layoutIds.put("layout/fragment_ai_art_0", LayoutIds.FRAGMENT_AI_ART);
      layoutIds.put("layout/fragment_ai_avatar_0", LayoutIds.FRAGMENT_AI_AVATAR);
      layoutIds.put("layout/fragment_ai_fashion_0", LayoutIds.FRAGMENT_AI_FASHION);
      layoutIds.put("layout/fragment_ai_fashion_pick_photo_0", LayoutIds.FRAGMENT_AI_FASHION_PICK_PHOTO);
      layoutIds.put("layout/fragment_ai_tools_0", LayoutIds.FRAGMENT_AI_TOOLS);
      layoutIds.put("layout/fragment_banner_home_0", LayoutIds.FRAGMENT_BANNER_HOME);
      layoutIds.put("layout/fragment_banner_home_us_0", LayoutIds.FRAGMENT_BANNER_HOME_US);
      layoutIds.put("layout/fragment_in_ai_art_0", LayoutIds.FRAGMENT_IN_AI_ART);
      layoutIds.put("layout/fragment_interest_onboarding_0", LayoutIds.FRAGMENT_INTEREST_ONBOARDING);
      layoutIds.put("layout/fragment_language_0", LayoutIds.FRAGMENT_LANGUAGE);
      layoutIds.put("layout/fragment_onboarding_features_0", LayoutIds.FRAGMENT_ONBOARDING_FEATURES);
      layoutIds.put("layout/fragment_onboarding_feelike_0", LayoutIds.FRAGMENT_ONBOARDING_FEELIKE);
      layoutIds.put("layout/fragment_onboarding_slide1_0", LayoutIds.FRAGMENT_ONBOARDING_SLIDE1);
      layoutIds.put("layout/fragment_photo_premium_result_0", LayoutIds.FRAGMENT_PHOTO_PREMIUM_RESULT);
      layoutIds.put("layout/fragment_photo_result_0", LayoutIds.FRAGMENT_PHOTO_RESULT);
      layoutIds.put("layout/fragment_setting_0", LayoutIds.FRAGMENT_SETTING);
      layoutIds.put("layout/fragment_style_0", LayoutIds.FRAGMENT_STYLE);
      layoutIds.put("layout/fragment_text_to_image_0", LayoutIds.FRAGMENT_TEXT_TO_IMAGE);
      layoutIds.put("layout/fragment_text_to_image_in_0", LayoutIds.FRAGMENT_TEXT_TO_IMAGE_IN);
      layoutIds.put("layout/fragment_us_slide_onboarding_0", LayoutIds.FRAGMENT_US_SLIDE_ONBOARDING);
      layoutIds.put("layout/fragment_video_result_0", LayoutIds.FRAGMENT_VIDEO_RESULT);
      layoutIds.put("layout/fragment_video_result_premium_0", LayoutIds.FRAGMENT_VIDEO_RESULT_PREMIUM);
      layoutIds.put("layout/in_dialog_bottom_sheet_regenerate_0", LayoutIds.IN_DIALOG_BOTTOM_SHEET_REGENERATE);
      layoutIds.put("layout/in_dialog_object_removal_result_exit_0", LayoutIds.IN_DIALOG_OBJECT_REMOVAL_RESULT_EXIT);
      layoutIds.put("layout/item_ai_fashion_shimmer_0", LayoutIds.ITEM_AI_FASHION_SHIMMER);
      layoutIds.put("layout/item_bottom_feature_0", LayoutIds.ITEM_BOTTOM_FEATURE);
      layoutIds.put("layout/item_category_create_more_result_0", LayoutIds.ITEM_CATEGORY_CREATE_MORE_RESULT);
      layoutIds.put("layout/item_convert1_banner_0", LayoutIds.ITEM_CONVERT1_BANNER);
      layoutIds.put("layout/item_convert1_feature_0", LayoutIds.ITEM_CONVERT1_FEATURE);
      layoutIds.put("layout/item_create_more_style_result_0", LayoutIds.ITEM_CREATE_MORE_STYLE_RESULT);
      // "layout/item_fashion_4_5_0" maps to LayoutIds.ITEM_FASHION_4_5. The entry for "_9_16_0"
      // follows, and neither can be derived from the other.
      layoutIds.put("layout/item_fashion_4_5_0", LayoutIds.ITEM_FASHION_4_5);
      layoutIds.put("layout/item_fashion_9_16_0", LayoutIds.ITEM_FASHION_9_16);
      layoutIds.put("layout/item_fashion_banner_0", LayoutIds.ITEM_FASHION_BANNER);
      layoutIds.put("layout/item_fashion_category_0", LayoutIds.ITEM_FASHION_CATEGORY);
      layoutIds.put("layout/item_inspiration_0", LayoutIds.ITEM_INSPIRATION);
      layoutIds.put("layout/item_inspiration_category_0", LayoutIds.ITEM_INSPIRATION_CATEGORY);
      layoutIds.put("layout/item_language_0", LayoutIds.ITEM_LANGUAGE);
      layoutIds.put("layout/item_language_first_open_0", LayoutIds.ITEM_LANGUAGE_FIRST_OPEN);
      layoutIds.put("layout/item_layout_us_sub_0", LayoutIds.ITEM_LAYOUT_US_SUB);
      layoutIds.put("layout/item_lfo_new_value_old_0", LayoutIds.ITEM_LFO_NEW_VALUE_OLD);
      layoutIds.put("layout/item_lfo_new_value_v1_0", LayoutIds.ITEM_LFO_NEW_VALUE_V1);
      layoutIds.put("layout/item_mini_tool_0", LayoutIds.ITEM_MINI_TOOL);
      layoutIds.put("layout/item_pack_christmas_0", LayoutIds.ITEM_PACK_CHRISTMAS);
      // "layout/item_pack_sub_splash_0" is unrelated to "layout/pack_sub_0" near the end; the two
      // map to different resource ids.
      layoutIds.put("layout/item_pack_sub_splash_0", LayoutIds.ITEM_PACK_SUB_SPLASH);
      layoutIds.put("layout/item_photo_0", LayoutIds.ITEM_PHOTO);
      layoutIds.put("layout/item_photo_add_0", LayoutIds.ITEM_PHOTO_ADD);
      layoutIds.put("layout/item_photo_save_success_0", LayoutIds.ITEM_PHOTO_SAVE_SUCCESS);
      layoutIds.put("layout/item_result_photo_us_0", LayoutIds.ITEM_RESULT_PHOTO_US);
      layoutIds.put("layout/item_shimmer_text_category_0", LayoutIds.ITEM_SHIMMER_TEXT_CATEGORY);
      layoutIds.put("layout/item_style_ai_0", LayoutIds.ITEM_STYLE_AI);
      layoutIds.put("layout/item_style_ai_coming_0", LayoutIds.ITEM_STYLE_AI_COMING);
      layoutIds.put("layout/item_style_result_0", LayoutIds.ITEM_STYLE_RESULT);
      layoutIds.put("layout/item_style_result_in_0", LayoutIds.ITEM_STYLE_RESULT_IN);
      layoutIds.put("layout/item_sub_description_0", LayoutIds.ITEM_SUB_DESCRIPTION);
      layoutIds.put("layout/item_sub_onboard_0", LayoutIds.ITEM_SUB_ONBOARD);
      layoutIds.put("layout/item_us_mystery_box_0", LayoutIds.ITEM_US_MYSTERY_BOX);
      layoutIds.put("layout/item_video_template_0", LayoutIds.ITEM_VIDEO_TEMPLATE);
      layoutIds.put("layout/layout_banner_countdown_0", LayoutIds.LAYOUT_BANNER_COUNTDOWN);
      layoutIds.put("layout/layout_banner_fashion_us_0", LayoutIds.LAYOUT_BANNER_FASHION_US);
      layoutIds.put("layout/layout_bottom_sheet_convert4_0", LayoutIds.LAYOUT_BOTTOM_SHEET_CONVERT4);
      layoutIds.put("layout/layout_camerax_result_0", LayoutIds.LAYOUT_CAMERAX_RESULT);
      layoutIds.put("layout/layout_create_more_result_0", LayoutIds.LAYOUT_CREATE_MORE_RESULT);
      layoutIds.put("layout/layout_dialog_mystery_box_0", LayoutIds.LAYOUT_DIALOG_MYSTERY_BOX);
      layoutIds.put("layout/layout_dialog_privacy_0", LayoutIds.LAYOUT_DIALOG_PRIVACY);
      layoutIds.put("layout/layout_dialog_saving_image_0", LayoutIds.LAYOUT_DIALOG_SAVING_IMAGE);
      layoutIds.put("layout/layout_dialog_terms_0", LayoutIds.LAYOUT_DIALOG_TERMS);
      layoutIds.put("layout/layout_enhance_generated_fail_0", LayoutIds.LAYOUT_ENHANCE_GENERATED_FAIL);
      layoutIds.put("layout/layout_feature_iap_v2_0", LayoutIds.LAYOUT_FEATURE_IAP_V2);
      layoutIds.put("layout/layout_load_failed_segment_obj_0", LayoutIds.LAYOUT_LOAD_FAILED_SEGMENT_OBJ);
      layoutIds.put("layout/layout_loading_generating_0", LayoutIds.LAYOUT_LOADING_GENERATING);
      layoutIds.put("layout/layout_native_successfully_0", LayoutIds.LAYOUT_NATIVE_SUCCESSFULLY);
      layoutIds.put("layout/layout_native_successfully_shimmer_0", LayoutIds.LAYOUT_NATIVE_SUCCESSFULLY_SHIMMER);
      layoutIds.put("layout/layout_object_removal_preview_bottom_sheet_0", LayoutIds.LAYOUT_OBJECT_REMOVAL_PREVIEW_BOTTOM_SHEET);
      layoutIds.put("layout/layout_preview_style_dialog_0", LayoutIds.LAYOUT_PREVIEW_STYLE_DIALOG);
      layoutIds.put("layout/layout_remove_obj_not_detect_obj_0", LayoutIds.LAYOUT_REMOVE_OBJ_NOT_DETECT_OBJ);
      layoutIds.put("layout/layout_spinner_0", LayoutIds.LAYOUT_SPINNER);
      layoutIds.put("layout/layout_spinner_item_0", LayoutIds.LAYOUT_SPINNER_ITEM);
      layoutIds.put("layout/layout_sub_item_v1_0", LayoutIds.LAYOUT_SUB_ITEM_V1);
      layoutIds.put("layout/layout_sub_one_pack_0", LayoutIds.LAYOUT_SUB_ONE_PACK);
      layoutIds.put("layout/layout_sub_three_pack_0", LayoutIds.LAYOUT_SUB_THREE_PACK);
      layoutIds.put("layout/layout_tab_video_soon_0", LayoutIds.LAYOUT_TAB_VIDEO_SOON);
      layoutIds.put("layout/popup_window_ratio_0", LayoutIds.POPUP_WINDOW_RATIO);
      layoutIds.put("layout/text_to_image_loading_screen_0", LayoutIds.TEXT_TO_IMAGE_LOADING_SCREEN);
      layoutIds.put("layout/us_dialog_object_removal_result_exit_0", LayoutIds.US_DIALOG_OBJECT_REMOVAL_RESULT_EXIT);
      layoutIds.put("layout/view_generate_error_0", LayoutIds.VIEW_GENERATE_ERROR);
      layoutIds.put("layout/view_unload_result_premium_us_0", LayoutIds.VIEW_UNLOAD_RESULT_PREMIUM_US);
      layoutIds.put("layout/view_unlock_result_0", LayoutIds.VIEW_UNLOCK_RESULT);
      // From here on, the values are the camelCase and lower-case LayoutIds fields that
      // layoutIdMap uses for values 177 and above. Each must be the same field as its counterpart
      // there.
      layoutIds.put("layout/button_card_0", LayoutIds.buttonCard);
      layoutIds.put("layout/button_panel_0", LayoutIds.buttonPanel);
      layoutIds.put("layout/constraint_details_0", LayoutIds.constraintDetails);
      layoutIds.put("layout/countdown_banner_0", LayoutIds.countdown_banner);
      layoutIds.put("layout/countdown_buttons_0", LayoutIds.countdown_buttons);
      layoutIds.put("layout/dialog_action_0", LayoutIds.dialog_action);
      layoutIds.put("layout/drawee_row_0", LayoutIds.draweeRow);
      layoutIds.put("layout/editor_0", LayoutIds.editor);
      layoutIds.put("layout/four_text_0", LayoutIds.four_text);
      layoutIds.put("layout/fragment_crop_0", LayoutIds.fragmentCrop);
      layoutIds.put("layout/fragment_onboarding_0", LayoutIds.fragment_onboarding);
      layoutIds.put("layout/image_row_0", LayoutIds.imageRow);
      layoutIds.put("layout/image_text_0", LayoutIds.image_text);
      layoutIds.put("layout/image_text_row_0", LayoutIds.image_text_row);
      layoutIds.put("layout/item_avatar_0", LayoutIds.item_avatar);
      layoutIds.put("layout/item_choice_0", LayoutIds.item_choice);
      layoutIds.put("layout/item_divided_0", LayoutIds.item_divided);
      layoutIds.put("layout/item_image_text_0", LayoutIds.item_image_text);
      layoutIds.put("layout/item_selectable_0", LayoutIds.item_selectable);
      layoutIds.put("layout/item_text_image_0", LayoutIds.item_text_image);
      layoutIds.put("layout/item_toolbar_0", LayoutIds.item_toolbar);
      layoutIds.put("layout/k2_0", LayoutIds.k2);
      layoutIds.put("layout/layout_avatar_card_0", LayoutIds.layout_avatar_card);
      layoutIds.put("layout/layout_card_photo_0", LayoutIds.layout_card_photo);
      layoutIds.put("layout/layout_divider_0", LayoutIds.layout_divider);
      layoutIds.put("layout/layout_dual_list_0", LayoutIds.layout_dual_list);
      layoutIds.put("layout/layout_editor_tools_0", LayoutIds.layout_editor_tools);
      layoutIds.put("layout/layout_home_card_0", LayoutIds.layout_home_card);
      layoutIds.put("layout/layout_image_text_pair_0", LayoutIds.layout_image_text_pair);
      layoutIds.put("layout/layout_lottie_card_0", LayoutIds.layout_lottie_card);
      layoutIds.put("layout/layout_lottie_message_0", LayoutIds.layout_lottie_message);
      layoutIds.put("layout/layout_main_screen_0", LayoutIds.layout_main_screen);
      layoutIds.put("layout/layout_photo_card_0", LayoutIds.layout_photo_card);
      layoutIds.put("layout/layout_price_0", LayoutIds.layout_price);
      layoutIds.put("layout/linear_text_0", LayoutIds.linearText);
      layoutIds.put("layout/list_item_0", LayoutIds.listItem);
      // photo_item returns LayoutIds.photo_item, the key that layoutIdMap sends to 229.
      layoutIds.put("layout/photo_item_0", LayoutIds.photo_item);
      layoutIds.put("layout/profile_0", LayoutIds.profile);
      layoutIds.put("layout/recycler_frame_0", LayoutIds.recycler_frame);
      layoutIds.put("layout/recycler_list_0", LayoutIds.recycler_list);
      layoutIds.put("layout/rounded_avatar_0", LayoutIds.rounded_avatar);
      layoutIds.put("layout/rounded_buttons_0", LayoutIds.rounded_buttons);
      layoutIds.put("layout/screen_card_0", LayoutIds.screenCard);
      layoutIds.put("layout/simple_drawee_image_0", LayoutIds.simpleDraweeImage);
      layoutIds.put("layout/slider_0", LayoutIds.slider);
      layoutIds.put("layout/slider_card_0", LayoutIds.sliderCard);
      layoutIds.put("layout/status_row_0", LayoutIds.status_row);
      layoutIds.put("layout/toolbar_icon_0", LayoutIds.toolbar_icon);
      layoutIds.put("layout/two_button_dialog_0", LayoutIds.twoButtonDialog);
      layoutIds.put("layout/two_image_two_text_0", LayoutIds.twoImageTwoText);
      layoutIds.put("layout/video_gallery_0", LayoutIds.video_gallery);
      // Tags from here pair with values 230 to 241. In three of them,
      // "activity_on_boarding_slide", the spelling differs from the fragment onboarding tags.
      layoutIds.put("layout/activity_in_video_template_0", LayoutIds.ACTIVITY_IN_VIDEO_TEMPLATE);
      layoutIds.put("layout/activity_language_first_open_0", LayoutIds.ACTIVITY_LANGUAGE_FIRST_OPEN);
      layoutIds.put("layout/activity_on_boarding_slide1_0", LayoutIds.ACTIVITY_ON_BOARDING_SLIDE1);
      layoutIds.put("layout/activity_on_boarding_slide2_0", LayoutIds.ACTIVITY_ON_BOARDING_SLIDE2);
      layoutIds.put("layout/activity_on_boarding_slide3_0", LayoutIds.ACTIVITY_ON_BOARDING_SLIDE3);
      layoutIds.put("layout/activity_remove_object_save_successfully_0", LayoutIds.ACTIVITY_REMOVE_OBJECT_SAVE_SUCCESSFULLY);
      layoutIds.put("layout/activity_us_video_template_0", LayoutIds.ACTIVITY_US_VIDEO_TEMPLATE);
      layoutIds.put("layout/fragment_onboarding_slide2_0", LayoutIds.FRAGMENT_ONBOARDING_SLIDE2);
      layoutIds.put("layout/fragment_onboarding_slide3_0", LayoutIds.FRAGMENT_ONBOARDING_SLIDE3);
      layoutIds.put("layout/subscription_entry_pack_0", LayoutIds.SUBSCRIPTION_ENTRY_PACK);
      // The value is R.layout.pack_sub, the same expression used as the key for 240 in
      // layoutIdMap, so both directions name one resource id.
      layoutIds.put("layout/pack_sub_0", com.elrino.artimindchatbox.R.layout.pack_sub);
      // "layout/item_language_setting_0" returns LayoutIds.item_language. The plain
      // "layout/item_language_0" entry above returns LayoutIds.ITEM_LANGUAGE instead.
      layoutIds.put("layout/item_language_setting_0", LayoutIds.item_language);
      layoutIds.put("layout/remove_object_item_0", LayoutIds.removeObjectItem);
      // Last entry. Once the block ends, the map holds 241 tags, provided every key string is
      // distinct; a repeated key would keep only its later value.
      layoutIds.put("layout/text2_image_settings_0", LayoutIds.text2ImageSettings);
    }
  }
}
