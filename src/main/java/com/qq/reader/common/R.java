package com.qq.reader.common;

public final class R
{
  public static final class drawable
  {
    public static final int img_border = 2131232466;
  }

  public static final class dimen
  {
    public static final int line_space_normal = 2131166100;
    public static final int line_space_small = 2131166101;
    public static final int screen_default_font_size = 2131166414;
  }

  public static final class string
  {
        public static final int toast_downloadnotsupportapp = 0x7f0f3601;
        public static final int toast_bookofflinenotbuy = 0x7f0f3600;
        public static final int txt_account_statement = 0x7f0fb801;
        public static final int tab_mine = 0x7f0fb800;
    public static final int app_name = 2131689648;
    public static final int bookcover_ixlefen = 2131689890;
    public static final int read_page_directionary_base_url = 2131691839;
    public static final int read_page_soso_base_url = 2131691840;
    public static final int wf_qq_reader_1252317822 = 2131692690;
    public static final int wfreader_3g = 2131692691;
  }
}
