package com.dradenor.supergaugeview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int duration = 0x7f040173;
    public static final int gaugeText = 0x7f0401e8;
    public static final int gaugeTextColor = 0x7f0401e9;
    public static final int gaugebottomicon = 0x7f0401ea;
    public static final int gaugebottomiconcolor = 0x7f0401eb;
    public static final int progressBackground = 0x7f040402;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f060024;
    public static final int colorActiveGaugeText = 0x7f06003e;
    public static final int colorBackground = 0x7f06003f;
    public static final int colorCircularProgressBarBackground = 0x7f060040;
    public static final int colorNotActiveGaugeText = 0x7f060042;
    public static final int colorTransparent = 0x7f060045;
    public static final int purple_200 = 0x7f0602c5;
    public static final int purple_500 = 0x7f0602c6;
    public static final int purple_700 = 0x7f0602c7;
    public static final int teal_200 = 0x7f0602dc;
    public static final int teal_700 = 0x7f0602dd;
    public static final int white = 0x7f0602f2;

    private color() {}
  }

  public static final class drawable {
    public static final int gauge_keyhole_1 = 0x7f0800d1;
    public static final int gauge_keyhole_10 = 0x7f0800d2;
    public static final int gauge_keyhole_11 = 0x7f0800d3;
    public static final int gauge_keyhole_12 = 0x7f0800d4;
    public static final int gauge_keyhole_13 = 0x7f0800d5;
    public static final int gauge_keyhole_14 = 0x7f0800d6;
    public static final int gauge_keyhole_15 = 0x7f0800d7;
    public static final int gauge_keyhole_16 = 0x7f0800d8;
    public static final int gauge_keyhole_17 = 0x7f0800d9;
    public static final int gauge_keyhole_18 = 0x7f0800da;
    public static final int gauge_keyhole_19 = 0x7f0800db;
    public static final int gauge_keyhole_2 = 0x7f0800dc;
    public static final int gauge_keyhole_20 = 0x7f0800dd;
    public static final int gauge_keyhole_3 = 0x7f0800de;
    public static final int gauge_keyhole_4 = 0x7f0800df;
    public static final int gauge_keyhole_5 = 0x7f0800e0;
    public static final int gauge_keyhole_6 = 0x7f0800e1;
    public static final int gauge_keyhole_7 = 0x7f0800e2;
    public static final int gauge_keyhole_8 = 0x7f0800e3;
    public static final int gauge_keyhole_9 = 0x7f0800e4;
    public static final int ic_baseline_arrow_circle_down_24 = 0x7f0800ed;
    public static final int ic_gauge_keyhole_window = 0x7f0800fd;
    public static final int ic_launcher_background = 0x7f080101;
    public static final int ic_launcher_foreground = 0x7f080102;
    public static final int ic_outline_surround_sound = 0x7f08010b;
    public static final int needle = 0x7f08015c;

    private drawable() {}
  }

  public static final class font {
    public static final int gauge_mono_regular = 0x7f090000;
    public static final int gotham_ssm = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static final int gauge_keyhole_1 = 0x7f0a0254;
    public static final int gauge_keyhole_10 = 0x7f0a0255;
    public static final int gauge_keyhole_11 = 0x7f0a0256;
    public static final int gauge_keyhole_12 = 0x7f0a0257;
    public static final int gauge_keyhole_13 = 0x7f0a0258;
    public static final int gauge_keyhole_14 = 0x7f0a0259;
    public static final int gauge_keyhole_15 = 0x7f0a025a;
    public static final int gauge_keyhole_16 = 0x7f0a025b;
    public static final int gauge_keyhole_17 = 0x7f0a025c;
    public static final int gauge_keyhole_18 = 0x7f0a025d;
    public static final int gauge_keyhole_19 = 0x7f0a025e;
    public static final int gauge_keyhole_2 = 0x7f0a025f;
    public static final int gauge_keyhole_20 = 0x7f0a0260;
    public static final int gauge_keyhole_3 = 0x7f0a0261;
    public static final int gauge_keyhole_4 = 0x7f0a0262;
    public static final int gauge_keyhole_5 = 0x7f0a0263;
    public static final int gauge_keyhole_6 = 0x7f0a0264;
    public static final int gauge_keyhole_7 = 0x7f0a0265;
    public static final int gauge_keyhole_8 = 0x7f0a0266;
    public static final int gauge_keyhole_9 = 0x7f0a0267;
    public static final int imageDecibelCPB = 0x7f0a028c;
    public static final int imageViewNeedle = 0x7f0a0291;
    public static final int my_cpb = 0x7f0a0470;
    public static final int my_cpb_shadow_hide = 0x7f0a0471;
    public static final int progressbar = 0x7f0a04bf;
    public static final int relativeLayoutGaugeCurrentDb = 0x7f0a04ed;
    public static final int textView0CPB = 0x7f0a05ff;
    public static final int textView100CPB = 0x7f0a0600;
    public static final int textView120CPB = 0x7f0a0601;
    public static final int textView20CPB = 0x7f0a0602;
    public static final int textView30CPB = 0x7f0a0604;
    public static final int textView50CPB = 0x7f0a0607;
    public static final int textView60CPB = 0x7f0a0608;
    public static final int textView70CPB = 0x7f0a0609;
    public static final int textView90CPB = 0x7f0a060a;
    public static final int textViewCurrentDbCPB = 0x7f0a060b;
    public static final int textViewDecibelCPB = 0x7f0a060c;

    private id() {}
  }

  public static final class layout {
    public static final int gaugeview = 0x7f0d0148;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120294;
    public static final int gaugeText = 0x7f12049c;
    public static final int speed = 0x7f12071c;

    private string() {}
  }

  public static final class style {
    public static final int Theme_SuperGaugeView = 0x7f130298;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a SuperGaugeView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #SuperGaugeView_duration duration}</code></td><td></td></tr>
     * <tr><td><code>{@link #SuperGaugeView_gaugeText gaugeText}</code></td><td></td></tr>
     * <tr><td><code>{@link #SuperGaugeView_gaugeTextColor gaugeTextColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #SuperGaugeView_gaugebottomicon gaugebottomicon}</code></td><td></td></tr>
     * <tr><td><code>{@link #SuperGaugeView_gaugebottomiconcolor gaugebottomiconcolor}</code></td><td></td></tr>
     * <tr><td><code>{@link #SuperGaugeView_progressBackground progressBackground}</code></td><td></td></tr>
     * </table>
     * @see #SuperGaugeView_duration
     * @see #SuperGaugeView_gaugeText
     * @see #SuperGaugeView_gaugeTextColor
     * @see #SuperGaugeView_gaugebottomicon
     * @see #SuperGaugeView_gaugebottomiconcolor
     * @see #SuperGaugeView_progressBackground
     */
    public static final int[] SuperGaugeView = {
      0x7f040173, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea,
      0x7f0401eb, 0x7f040402
    };
    /**
     * <p>This symbol is the offset where the {@link R.attr#duration}
     * attribute's value can be found in the {@link #SuperGaugeView} array.
     */
    public static final int SuperGaugeView_duration = 0;
    /**
     * <p>This symbol is the offset where the {@link R.attr#gaugeText}
     * attribute's value can be found in the {@link #SuperGaugeView} array.
     */
    public static final int SuperGaugeView_gaugeText = 1;
    /**
     * <p>This symbol is the offset where the {@link R.attr#gaugeTextColor}
     * attribute's value can be found in the {@link #SuperGaugeView} array.
     */
    public static final int SuperGaugeView_gaugeTextColor = 2;
    /**
     * <p>This symbol is the offset where the {@link R.attr#gaugebottomicon}
     * attribute's value can be found in the {@link #SuperGaugeView} array.
     */
    public static final int SuperGaugeView_gaugebottomicon = 3;
    /**
     * <p>This symbol is the offset where the {@link R.attr#gaugebottomiconcolor}
     * attribute's value can be found in the {@link #SuperGaugeView} array.
     */
    public static final int SuperGaugeView_gaugebottomiconcolor = 4;
    /**
     * <p>This symbol is the offset where the {@link R.attr#progressBackground}
     * attribute's value can be found in the {@link #SuperGaugeView} array.
     */
    public static final int SuperGaugeView_progressBackground = 5;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f150000;
    public static final int data_extraction_rules = 0x7f150001;

    private xml() {}
  }
}
