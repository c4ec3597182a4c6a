package ai.welnonor.scanner;

public final class R {
  public static final class attr {
    public static int qrcv_animTime = 2130969753;
    public static int qrcv_barCodeTipText = 2130969754;
    public static int qrcv_barcodeRectHeight = 2130969755;
    public static int qrcv_borderColor = 2130969756;
    public static int qrcv_borderSize = 2130969757;
    public static int qrcv_cornerColor = 2130969758;
    public static int qrcv_cornerDisplayType = 2130969759;
    public static int qrcv_cornerLength = 2130969760;
    public static int qrcv_cornerSize = 2130969761;
    public static int qrcv_customGridScanLineDrawable = 2130969762;
    public static int qrcv_customScanLineDrawable = 2130969763;
    public static int qrcv_isAutoZoom = 2130969764;
    public static int qrcv_isBarcode = 2130969765;
    public static int qrcv_isOnlyDecodeScanBoxArea = 2130969766;
    public static int qrcv_isScanLineReverse = 2130969767;
    public static int qrcv_isShowDefaultGridScanLineDrawable = 2130969768;
    public static int qrcv_isShowDefaultScanLineDrawable = 2130969769;
    public static int qrcv_isShowLocationPoint = 2130969770;
    public static int qrcv_isShowTipBackground = 2130969771;
    public static int qrcv_isShowTipTextAsSingleLine = 2130969772;
    public static int qrcv_isTipTextBelowRect = 2130969773;
    public static int qrcv_maskColor = 2130969774;
    public static int qrcv_qrCodeTipText = 2130969775;
    public static int qrcv_rectWidth = 2130969776;
    public static int qrcv_scanLineColor = 2130969777;
    public static int qrcv_scanLineMargin = 2130969778;
    public static int qrcv_scanLineSize = 2130969779;
    public static int qrcv_tipBackgroundColor = 2130969780;
    public static int qrcv_tipTextColor = 2130969781;
    public static int qrcv_tipTextMargin = 2130969782;
    public static int qrcv_tipTextSize = 2130969783;
    public static int qrcv_toolbarHeight = 2130969784;
    public static int qrcv_topOffset = 2130969785;
    public static int qrcv_verticalBias = 2130969786;

    private attr() {}
  }

  public static final class color {
    public static int colorPrimaryDark = 2131099747;
    public static int possible_result_points = 2131100403;
    public static int transparent = 2131100452;
    public static int viewfinder_laser = 2131100459;
    public static int viewfinder_mask = 2131100460;

    private color() {}
  }

  public static final class drawable {
    public static int bg_round_1affffff = 2131230916;
    public static int close = 2131231177;
    public static int image = 2131231683;

    private drawable() {}
  }

  public static final class id {
    public static int bgaqrcode_camera_preview = 2131427512;
    public static int center = 2131427599;
    public static int decode = 2131427737;
    public static int decode_failed = 2131427738;
    public static int decode_succeeded = 2131427739;
    public static int igvClose = 2131427962;
    public static int igvLight = 2131427963;
    public static int igvSelect = 2131427964;
    public static int inside = 2131427983;
    public static int launch_product_query = 2131428099;
    public static int layoutSelect = 2131428101;
    public static int preview_view = 2131428503;
    public static int quit = 2131428551;
    public static int restart_preview = 2131428564;
    public static int return_scan_result = 2131428565;
    public static int title_parent = 2131428759;
    public static int tv_title = 2131428924;
    public static int txtLigthInfor = 2131428965;
    public static int viewMask = 2131428984;
    public static int viewfinder_view = 2131428995;

    private id() {}
  }

  public static final class layout {
    public static int activity_scan_capture = 2131623996;

    private layout() {}
  }

  public static final class mipmap {
    public static int light_off = 2131820546;
    public static int light_on = 2131820547;
    public static int qrcode_default_grid_scan_line = 2131820548;
    public static int qrcode_default_scan_line = 2131820549;
    public static int scan_line = 2131820550;

    private mipmap() {}
  }

  public static final class string {
    public static int contents_contact = 2132083046;
    public static int contents_email = 2132083047;
    public static int contents_location = 2132083048;
    public static int contents_phone = 2132083049;
    public static int contents_sms = 2132083050;
    public static int contents_text = 2132083051;
    public static int scan_qrd = 2132083360;
    public static int tap_off_light = 2132083454;
    public static int tap_on_light = 2132083455;

    private string() {}
  }

  public static final class style {
    public static int MatchMatch = 2132148525;

    private style() {}
  }

  public static final class styleable {
    public static int QRCodeView_qrcv_animTime = 0;
    public static int QRCodeView_qrcv_barCodeTipText = 1;
    public static int QRCodeView_qrcv_barcodeRectHeight = 2;
    public static int QRCodeView_qrcv_borderColor = 3;
    public static int QRCodeView_qrcv_borderSize = 4;
    public static int QRCodeView_qrcv_cornerColor = 5;
    public static int QRCodeView_qrcv_cornerDisplayType = 6;
    public static int QRCodeView_qrcv_cornerLength = 7;
    public static int QRCodeView_qrcv_cornerSize = 8;
    public static int QRCodeView_qrcv_customGridScanLineDrawable = 9;
    public static int QRCodeView_qrcv_customScanLineDrawable = 10;
    public static int QRCodeView_qrcv_isAutoZoom = 11;
    public static int QRCodeView_qrcv_isBarcode = 12;
    public static int QRCodeView_qrcv_isOnlyDecodeScanBoxArea = 13;
    public static int QRCodeView_qrcv_isScanLineReverse = 14;
    public static int QRCodeView_qrcv_isShowDefaultGridScanLineDrawable = 15;
    public static int QRCodeView_qrcv_isShowDefaultScanLineDrawable = 16;
    public static int QRCodeView_qrcv_isShowLocationPoint = 17;
    public static int QRCodeView_qrcv_isShowTipBackground = 18;
    public static int QRCodeView_qrcv_isShowTipTextAsSingleLine = 19;
    public static int QRCodeView_qrcv_isTipTextBelowRect = 20;
    public static int QRCodeView_qrcv_maskColor = 21;
    public static int QRCodeView_qrcv_qrCodeTipText = 22;
    public static int QRCodeView_qrcv_rectWidth = 23;
    public static int QRCodeView_qrcv_scanLineColor = 24;
    public static int QRCodeView_qrcv_scanLineMargin = 25;
    public static int QRCodeView_qrcv_scanLineSize = 26;
    public static int QRCodeView_qrcv_tipBackgroundColor = 27;
    public static int QRCodeView_qrcv_tipTextColor = 28;
    public static int QRCodeView_qrcv_tipTextMargin = 29;
    public static int QRCodeView_qrcv_tipTextSize = 30;
    public static int QRCodeView_qrcv_toolbarHeight = 31;
    public static int QRCodeView_qrcv_topOffset = 32;
    public static int QRCodeView_qrcv_verticalBias = 33;
    public static int[] QRCodeView = {
      2130969753, 2130969754, 2130969755, 2130969756,
      2130969757, 2130969758, 2130969759, 2130969760,
      2130969761, 2130969762, 2130969763, 2130969764,
      2130969765, 2130969766, 2130969767, 2130969768,
      2130969769, 2130969770, 2130969771, 2130969772,
      2130969773, 2130969774, 2130969775, 2130969776,
      2130969777, 2130969778, 2130969779, 2130969780,
      2130969781, 2130969782, 2130969783, 2130969784,
      2130969785, 2130969786
    };

    private styleable() {}
  }
}
