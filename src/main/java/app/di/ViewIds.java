package app.di;

import com.elrino.artimindchatbox.R;

/**
 * View and tag ids read by name, the way the code reads them (holders in other packages are imported under their
 * own names from here). Each field is set from the app R, so it holds the id aapt gave the resource.
 */
public final class ViewIds {
    public static int FLAG = R.id.FLAG;
    public static int LISTENER_HOLDER = R.id.LISTENER_HOLDER;
    public static int btnCloseWaterMark = R.id.btnCloseWaterMark;
    public static int btnDownload = R.id.btnDownload;
    public static int btnWatchAdDownload = R.id.btnWatchAdDownload;
    public static int clImageAi = R.id.clImageAi;
    public static int cvVideoPreview = R.id.cvVideoPreview;
    public static int grWatermark = R.id.grWatermark;
    public static int iclHistoryPhoto = R.id.iclHistoryPhoto;
    public static int imgAi = R.id.imgAi;
    public static int imgClose = R.id.imgClose;
    public static int imgPause = R.id.imgPause;
    public static int imgShare = R.id.imgShare;
    public static int imgThumbImage = R.id.imgThumbImage;
    public static int imgWatermark = R.id.imgWatermark;
    public static int includeBannerCd = R.id.includeBannerCd;
    public static int loading_complete = R.id.loading_complete;
    public static int loading_end = R.id.loading_end;
    public static int loading_failed = R.id.loading_failed;
    public static int loading_progress = R.id.loading_progress;
    public static int qbVideoPreview = R.id.qbVideoPreview;
    public static int rvVideoTemplate = R.id.rvVideoTemplate;
    public static int tvCategoryName = R.id.tvCategoryName;
    public static int txtImageName = R.id.txtImageName;
    public static int txtMessage = R.id.txtMessage;
    public static int vImageSelected = R.id.vImageSelected;
}
