package com.BrivoRio;

public final class R {
    public static final class attr {
        public static final int debug=0x7f010000;
        /** 用来在布局文件里外部设置广告位置
         */
        public static final int adPosition=0x7f010001;
        /** 用来在布局文件里外部设置广告栏的轮换周期
         */
        public static final int adInterval=0x7f010002;
        /** 用来在布局文件里外部设置广告栏的尺寸策略
         */
        public static final int adMeasure=0x7f010003;
        /** 用来在布局文件里外部设置广告轮换效果
         */
        public static final int adBannerAnimation=0x7f010004;
    }
    public static final class drawable {
        public static final int blue=0x7f020000;
        public static final int draw=0x7f020001;
        public static final int fail=0x7f020002;
        public static final int iq_challge=0x7f020003;
        public static final int menu_about=0x7f020004;
        public static final int menu_exit=0x7f020005;
        public static final int menu_look=0x7f020006;
        public static final int menu_refresh=0x7f020007;
        public static final int red=0x7f020008;
        public static final int runaway=0x7f020009;
        public static final int win=0x7f02000a;
        public static final int write=0x7f02000b;
    }
    public static final class id {
        public static final int AbsoluteLayout1=0x7f050000;
        public static final int ad1=0x7f050001;
        public static final int imageButton1=0x7f050002;
        public static final int imageButton2=0x7f050003;
        public static final int imageButton3=0x7f050004;
        public static final int imageButton4=0x7f050005;
        public static final int imageButton5=0x7f050006;
        public static final int imageButton6=0x7f050007;
        public static final int imageButton7=0x7f050008;
        public static final int imageButton8=0x7f050009;
        public static final int imageButton9=0x7f05000a;
        public static final int textView2=0x7f05000b;
        public static final int textView1=0x7f05000c;
        public static final int LinearLayout1=0x7f05000d;
        public static final int textViewRes1=0x7f05000e;
        public static final int textViewRes2=0x7f05000f;
        public static final int textViewRes3=0x7f050010;
        public static final int button1=0x7f050011;
        public static final int button2=0x7f050012;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int scoreres=0x7f030001;
    }
    public static final class string {
        public static final int hello=0x7f040000;
        public static final int app_name=0x7f040001;
        public static final int tishi=0x7f040002;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_madhouse_android_ads_AdView.
            @see #com_madhouse_android_ads_AdView_adBannerAnimation
            @see #com_madhouse_android_ads_AdView_adInterval
            @see #com_madhouse_android_ads_AdView_adMeasure
            @see #com_madhouse_android_ads_AdView_adPosition
            @see #com_madhouse_android_ads_AdView_debug
         */
        public static final int[] com_madhouse_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#adBannerAnimation}
          attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adBannerAnimation = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#adInterval}
          attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adInterval = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#adMeasure}
          attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adMeasure = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#adPosition}
          attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_adPosition = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#debug}
          attribute's value can be found in the {@link #com_madhouse_android_ads_AdView} array.
         */
        public static final int com_madhouse_android_ads_AdView_debug = 0;
    }
}
