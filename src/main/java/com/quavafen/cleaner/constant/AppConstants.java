package com.quavafen.cleaner.constant;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public interface AppConstants {

    /**
     * Apps whose notifications always matter (calls, messages, chat): they are kept out of the
     * notification listening.
     */
    interface WhiteListPackages {
        Collection<String> PACKGENAMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                "com.android.phone",
                "com.android.mms",
                "com.android.contacts",
                "com.tencent.mm",
                "com.tencent.mobileqq")));
    }
}
