package app.reader.base.binding;

/**
 * Variable ids of the base card/list layouts (com.qq.reader.baseui.databinding), as the
 * data-binding compiler numbers them: _all is 0, then the variable names in order.
 */
public class BR {
    public static final int _all = 0;
    public static final int cardStyle = 1;
    public static final int data = 2;
    public static final int dataList = 3;
    public static final int style = 4;
}
