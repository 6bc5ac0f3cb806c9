package unnamed;

/**
 * picker 要展示的条目
 */
public interface PickerItem {

    /**
     * @return 自定义 Item 展示文字
     */
    String getPickerViewText();
}
