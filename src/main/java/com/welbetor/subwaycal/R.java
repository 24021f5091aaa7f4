package com.welbetor.subwaycal;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int subway_map01=0x7f020001;
        public static final int subway_map02=0x7f020002;
    }
    public static final class id {
        public static final int action_about=0x7f08000c;
        public static final int action_quit=0x7f08000d;
        public static final int banner_adcontainer=0x7f080008;
        public static final int dynamic_item_image=0x7f080009;
        public static final int fromsubwayNum=0x7f080001;
        public static final int fromsubwayStation=0x7f080002;
        public static final int imageView=0x7f08000b;
        public static final int relativeLayout1=0x7f08000a;
        public static final int submit=0x7f080006;
        public static final int textResult=0x7f080007;
        public static final int textView1=0x7f080000;
        public static final int textView2=0x7f080003;
        public static final int tosubwayNum=0x7f080004;
        public static final int tosubwayStation=0x7f080005;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_pic=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_about=0x7f050001;
        public static final int action_quit=0x7f050004;
        public static final int app_about=0x7f050002;
        public static final int app_about_msg=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int begin=0x7f050008;
        public static final int closead=0x7f05000c;
        public static final int end=0x7f050009;
        public static final int find=0x7f050007;
        public static final int openad=0x7f05000b;
        public static final int str_ok=0x7f05000a;
        public static final int zoomIn=0x7f050005;
        public static final int zoomOut=0x7f050006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
