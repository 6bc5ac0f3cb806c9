/*
 * Defines RequestMessage, a protobuf-micro message with five fields: an int number, a boolean
 * flag, an int size, a boolean enabled and a repeated string list names. Each scalar setter also
 * sets a has-flag, and a(c_2) writes and b() counts only fields whose flag is set. a() returns the
 * size last stored by b(), running b() only while cachedSize is negative. mergeFrom loops over tag
 * values taken from input.a() and passes each known tag to the matching setter.
 */
package unnamed;

import com.google.protobuf.micro.b;
import com.google.protobuf.micro.c_2;
import com.google.protobuf.micro.e;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProtos {
    public static final class RequestMessage extends e {
        public static RequestMessage parseFrom(byte[] data) {
            return (RequestMessage)new RequestMessage().a(data);
        }

        public static RequestMessage parseFrom(com.google.protobuf.micro.b input) {
            return new RequestMessage().mergeFrom(input);
        }

        /**
         * The default stays 0 until set. hasNumber separates an explicit 0 from an unset field, so
         * setNumber(0) still makes the writer emit field 1.
         */
        private int number = 0;

        private boolean hasNumber;

        public RequestMessage setNumber(int value) {
            hasNumber = true;
            number = value;
            return this;
        }
        public int getNumber() {
            return number;
        }
        public boolean hasNumber() {
            return hasNumber;
        }

        private boolean flag = false;

        private boolean hasFlag;

        public RequestMessage setFlag(boolean value) {
            hasFlag = true;
            flag = value;
            return this;
        }
        public boolean getFlag() {
            return flag;
        }
        public boolean hasFlag() {
            return hasFlag;
        }

        private int size = 0;

        private boolean hasSize;

        public RequestMessage setSize(int value) {
            hasSize = true;
            size = value;
            return this;
        }
        public int getSize() {
            return size;
        }
        public boolean hasSize() {
            return hasSize;
        }

        private boolean enabled = false;

        private boolean hasEnabled;

        public RequestMessage setEnabled(boolean value) {
            hasEnabled = true;
            enabled = value;
            return this;
        }
        public boolean isEnabled() {
            return enabled;
        }
        public boolean hasEnabled() {
            return hasEnabled;
        }

        /**
         * The list starts as the shared immutable empty list, and addNames swaps in an ArrayList
         * on the first add. getNames therefore returns an unmodifiable list while no name has been
         * added.
         */
        private List<String> names = Collections.emptyList();


        public RequestMessage addNames(String value) {
            // A null name is rejected with NullPointerException before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            if (names.isEmpty()) {
                names = new ArrayList<String>();
            }
            names.add(value);
            return this;
        }
        public List<String> getNames() {
            return names;
        }
        public int getNamesCount() {
            return names.size();
        }

        /**
         * The value -1 marks the size as not yet computed. Each run of b() overwrites it.
         */
        private int cachedSize = -1;

        @Override
        public int a() {
            if (cachedSize < 0) {
                // Compute the size.
                b();
            }
            return cachedSize;
        }

        @Override
        public e a(com.google.protobuf.micro.b input) {
            return mergeFrom(input);
        }

        @Override
        public void a(c_2 output)
                throws IOException {
            if (hasNumber()) {
                output.b(1, getNumber());
            }

            if (hasFlag()) { output.a(2, getFlag()); }

            if (hasSize()) {
                output.a(3, getSize());
            }

            if (hasEnabled()) { output.a(4, isEnabled()); }

            // Each name is written as its own field-5 entry, in list order.
            for (String element : getNames()) {
                output.a(5, element);
            }
        }

        @Override
        public int b() {
            int size = 0;
            if (hasNumber()) {
                size += c_2.d(1, getNumber());
            }

            if (hasFlag()) { size += c_2.b(2, getFlag()); }

            if (hasSize()) {
                size += c_2.c(3, getSize());
            }

            if (hasEnabled()) { size += c_2.b(4, isEnabled()); }

            {
                // Names cost their encoded lengths plus one tag byte each. Field 5 with the
                // length-delimited wire type gives tag 42, which fits in one varint byte, so two
                // names add 2.
                int dataSize = 0;
                for (String element : getNames()) {
                    dataSize += c_2.b(element);
                }
                size += dataSize;
                size += 1 * getNames().size();
            }
            cachedSize = size;
            return size;
        }

        public RequestMessage mergeFrom(com.google.protobuf.micro.b input) {
            while (true) {
                int tag = input.a();
                // A tag is the field number shifted left three bits plus the wire type. So 8, 16,
                // 24 and 32 are fields 1 to 4 as varints, and 42 is field 5 length-delimited.
                switch (tag) {
                    case 0:
                        return this;
                    // Java matches the listed cases wherever default sits, so default only sees
                    // other nonzero tags. When a(input, tag) returns false, parsing stops and the
                    // partly filled message is returned.
                    default: {
                        if (!a(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        setNumber(input.i());
                        break;
                    }
                    case 16: {
                        setFlag(input.f());
                        break;
                    }
                    case 24: {
                        setSize(input.e());
                        break;
                    }
                    case 32: {
                        setEnabled(input.f());
                        break;
                    }
                    case 42: {
                        addNames(input.g());
                        break;
                    }
                }
            }
        }
    }
}
