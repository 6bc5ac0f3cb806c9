package com.obraren.debugtools.model.subitem;

/**
 * Makes the debug rows that show a setting as it is: the setting gives the title and the value.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem initializeItem(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        @Override
        public String showValue() {
            return setting.defaultValue();
        }

        public interface ISettingCopy {
            String defaultValue();

            String showTitle();
        }
    }
}
