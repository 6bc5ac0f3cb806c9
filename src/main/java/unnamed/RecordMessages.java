/*
 * Defines eleven message types nested in one holder class. Each type keeps a set of optional
 * fields, and each field is stored as a value plus a has-flag. Setters store the value, raise the
 * flag and return the message, so calls can be chained. Getters return the stored value, or the
 * field's initial value when it was never set. Each type's a(c_2) hands every flagged field, with
 * its field number, to the output in ascending number order; b() adds up the per-field amounts
 * from c_2's static helpers and stores the total, which a() then returns. readFrom reads tag
 * values from the input, sends each known tag to its setter, and stops on tag 0 or when the
 * inherited a(input, tag) returns false.
 */
package unnamed;

import com.google.protobuf.micro.a_2;
import com.google.protobuf.micro.b;
import com.google.protobuf.micro.c_2;
import com.google.protobuf.micro.e;

import java.io.IOException;

/**
 * Holder with no members of its own. Each nested type is static and final and extends e, so it can
 * be created without an instance of this class.
 */
public final class RecordMessages {

	/**
	 * Message with a single field, number 1, of type a_2. The field starts as the shared constant
	 * a_2.a and counts as absent until setPayload is called.
	 */
	public static final class BlobMessage extends e {
		private boolean hasPayload;
		private a_2 payload = a_2.a;
		/**
		 * A negative value means no total is stored yet. b() overwrites it each time it runs, and
		 * a() recomputes only while it is negative.
		 */
		private int memoizedSize = -1;

		/**
		 * A fresh instance means every has-flag starts false, so only fields found in data end up
		 * flagged in the result.
		 */
		public static BlobMessage parseFrom(byte[] data) {
			return (BlobMessage) new BlobMessage().a(data);
		}

		/**
		 * The first call runs b(); later calls reuse the stored value without looking at the
		 * fields again. A setter called after that is not reflected here until b() runs again.
		 */
		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		/**
		 * Routes the inherited a(b) entry point to readFrom, so both names fill this same
		 * instance.
		 */
		public e a(b input) {
            return readFrom(input);
        }

		/**
		 * Raises the flag even when the value is a_2.a itself, so a payload that was set
		 * explicitly is still written by a(c_2) and counted by b().
		 */
		public BlobMessage setPayload(a_2 value) {
			hasPayload = true;
			payload = value;
			return this;
		}

		/**
		 * Writes nothing when the payload was never set, so an untouched message passes no field
		 * to the output.
		 */
		public void a(c_2 output) throws IOException {
			if (hasPayload())
				output.a(1, getPayload());
		}

		/**
		 * The field number and presence test here must stay in step with a(c_2); the total stored
		 * here is what a() later reports.
		 */
		public int b() {
			int size = 0;
			if (hasPayload())
				size += c_2.b(1, getPayload());

			this.memoizedSize = size;
			return size;
		}

		/**
		 * Reads tags until it sees 0 or the inherited a(input, tag) returns false. Under the
		 * protobuf tag layout, tag 10 is (1 << 3) | 2, which is field 1 with wire type 2
		 * (length-delimited). This matches the field number used in a(c_2).
		 */
		public BlobMessage readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					// A tag of 0 ends the loop and returns the message as filled so far. Field
					// numbers start at 1, so no real field produces this value.
					case 0:
						return this;
					case 10:
						// If field 1 appears more than once in the input, each occurrence
						// overwrites the last, so the final payload wins.
						setPayload(input.h());
						break;
					default: {
						// Unknown tags go to the inherited a(input, tag). A true result keeps the
						// loop reading; a false result ends the parse and returns the message as
						// it stands.
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public a_2 getPayload() {
			return payload;
		}

		public boolean hasPayload() {
			return hasPayload;
		}
	}

	/**
	 * Message with six optional fields: strings at 1 and 2, longs at 3 and 4, a boolean at 5 and
	 * an int at 6. Each field is guarded by its own has-flag.
	 */
	public static final class StatsRecord extends e {
		private boolean hasCount;
		private boolean hasLabel;
		private boolean hasDuration;
		private boolean hasTimestamp;
		private boolean hasEnabled;
		private boolean hasTitle;

		/**
		 * These initial values are what getters return for unset fields. They are never compared
		 * against when writing, because writing is driven only by the flags.
		 */
		private String title = "";
		private String label = "";
		private long timestamp = 0L;
		private long duration = 0L;
		private boolean enabled = false;
		private int count = 0;

		private int memoizedSize = -1;

		public static StatsRecord parseFrom(byte[] data) {
			return (StatsRecord) new StatsRecord().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		/**
		 * setCount(0) still raises the flag, so field 6 is written and counted even though 0
		 * equals the initial value.
		 */
		public StatsRecord setCount(int value) {
			hasCount = true;
			count = value;
			return this;
		}

		public StatsRecord setTimestamp(long value) {
			hasTimestamp = true;
			timestamp = value;
			return this;
		}

		/**
		 * Stores the reference as given, with no null check. In this holder, only the three
		 * setters that take a NumericRecord reject null.
		 */
		public StatsRecord setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}

		public StatsRecord setEnabled(boolean value) {
			hasEnabled = true;
			enabled = value;
			return this;
		}

		/**
		 * Writes fields in the order 1 to 6. The helper paired with each field must match the one
		 * used for it in b(); for example, the longs at 3 and 4 pair output.a here with c_2.c
		 * there.
		 */
		public void a(c_2 output) throws IOException {
			if (hasTitle())
				output.a(1, getTitle());
			if (hasLabel())
				output.a(2, getLabel());
			if (hasTimestamp())
				output.a(3, getTimestamp());
			if (hasDuration())
				output.a(4, getDuration());
			if (hasEnabled())
				output.a(5, getEnabled());
			if (hasCount())
				output.a(6, getCount());
		}

		/**
		 * When no flag is set, every test fails and 0 is stored, so a() returns 0 from then on
		 * until b() runs again.
		 */
		public int b() {
			int size = 0;
			if (hasTitle())
				size += c_2.b(1, getTitle());
			if (hasLabel())
				size += c_2.b(2, getLabel());
			if (hasTimestamp())
				size += c_2.c(3, getTimestamp());
			if (hasDuration())
				size += c_2.c(4, getDuration());
			if (hasEnabled())
				size += c_2.b(5, getEnabled());
			if (hasCount())
				size += c_2.c(6, getCount());
			this.memoizedSize = size;
			return size;
		}

		public StatsRecord setDuration(long value) {
			hasDuration = true;
			duration = value;
			return this;
		}

		/**
		 * Tags follow (field << 3) | wire type. 10 and 18 are fields 1 and 2 with wire type 2,
		 * while 24, 32, 40 and 48 are fields 3 to 6 with wire type 0; for example, 48 = (6 << 3) |
		 * 0. Changing a field number here needs the same change in a(c_2) and b().
		 */
		public StatsRecord readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 10:
						setTitle(input.g());
						break;
					case 18:
						setLabel(input.g());
						break;
					case 24:
						// Both long fields, timestamp and duration, are read through the same
						// input.c() call, just as both are written with output.a and sized with
						// c_2.c.
						setTimestamp(input.c());
						break;
					case 32:
						setDuration(input.c());
						break;
					case 40:
						setEnabled(input.f());
						break;
					case 48:
						setCount(input.e());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public StatsRecord setLabel(String value) {
			hasLabel = true;
			label = value;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public boolean hasTitle() {
			return hasTitle;
		}

		public String getLabel() {
			return label;
		}

		public boolean hasLabel() {
			return hasLabel;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public boolean hasTimestamp() {
			return hasTimestamp;
		}

		public long getDuration() {
			return duration;
		}

		public boolean hasDuration() {
			return hasDuration;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public boolean hasEnabled() {
			return hasEnabled;
		}

		public int getCount() {
			return count;
		}

		public boolean hasCount() {
			return hasCount;
		}
	}

	/**
	 * Three string fields, numbered 1 to 3, each with its own flag. All three go through the same
	 * output.a, c_2.b and input.g calls.
	 */
	public static final class TitledNote extends e {
		private boolean hasLabel;
		private boolean hasNote;
		private boolean hasTitle;

		private String title = "";
		private String label = "";
		private String note = "";

		private int memoizedSize = -1;

		public static TitledNote parseFrom(byte[] data) {
			return (TitledNote) new TitledNote().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public TitledNote setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}

		/**
		 * Field numbers 1, 2 and 3 here must agree with tags 10, 18 and 26 in readFrom, which are
		 * (n << 3) | 2 for n = 1, 2, 3.
		 */
		public void a(c_2 output) throws IOException {
			if (hasTitle())
				output.a(1, getTitle());

			if (hasLabel())
				output.a(2, getLabel());

			if (hasNote())
				output.a(3, getNote());
		}

		/**
		 * Each present string adds what c_2.b returns for its number and value. An empty string
		 * that was set explicitly is still counted, because only the flag is tested.
		 */
		public int b() {
			int size = 0;
			if (hasTitle())
				size += c_2.b(1, getTitle());
			if (hasLabel())
				size += c_2.b(2, getLabel());
			if (hasNote())
				size += c_2.b(3, getNote());
			this.memoizedSize = size;
			return size;
		}

		/**
		 * A tag with a known field number but a different wire type matches no case and goes to
		 * the default branch. For example, 8 is (1 << 3) | 0, field 1 with wire type 0.
		 */
		public TitledNote readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 10:
						setTitle(input.g());
						break;
					case 18:
						setLabel(input.g());
						break;
					case 26:
						setNote(input.g());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public TitledNote setLabel(String value) {
			hasLabel = true;
			label = value;
			return this;
		}

		public TitledNote setNote(String value) {
			hasNote = true;
			note = value;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public boolean hasTitle() {
			return hasTitle;
		}

		public String getLabel() {
			return label;
		}

		public boolean hasLabel() {
			return hasLabel;
		}

		public String getNote() {
			return note;
		}

		public boolean hasNote() {
			return hasNote;
		}
	}

	/**
	 * Pairs a payload at field 1 with an optional nested NumericRecord at field 2. The nested
	 * record is stored by reference, as passed to setDetail.
	 */
	public static final class DetailedBlob extends e {
		private boolean hasDetail;
		private boolean hasPayload;
		private a_2 payload = a_2.a;
		/**
		 * Stays null until setDetail runs, so getDetail returns null whenever hasDetail() is
		 * false. Check the flag before using the result.
		 */
		private NumericRecord detail = null;
		private int memoizedSize = -1;

		public static DetailedBlob parseFrom(byte[] data) {
			return (DetailedBlob) new DetailedBlob().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public DetailedBlob setPayload(a_2 value) {
			hasPayload = true;
			payload = value;
			return this;
		}

		/**
		 * Rejects null before touching any state. This keeps the rule that a raised flag always
		 * comes with a non-null record, which a(c_2) and b() rely on when they pass getDetail()
		 * on.
		 */
		public DetailedBlob setDetail(NumericRecord value) {
			if (value == null)
				throw new NullPointerException();
			hasDetail = true;
			this.detail = value;
			return this;
		}

		public void a(c_2 output) throws IOException {
			if (hasPayload())
				output.a(1, getPayload());
			if (hasDetail())
				output.a(2, getDetail());
		}

		/**
		 * The nested record's share is taken from the object as it is at this call. Later changes
		 * to that NumericRecord do not alter the stored total until b() runs again.
		 */
		public int b() {
			int size = 0;
			if (hasPayload())
				size += c_2.b(1, getPayload());
			if (hasDetail())
				size += c_2.b(2, getDetail());
			this.memoizedSize = size;
			return size;
		}

		public DetailedBlob readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 10:
						setPayload(input.h());
						break;
					case 18:
						// Tag 18 = (2 << 3) | 2. A new NumericRecord is created for every
						// occurrence and filled through input.a before being attached, so a second
						// field 2 replaces the first rather than adding to it.
						NumericRecord nested = new NumericRecord();
						input.a(nested);
						setDetail(nested);
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public a_2 getPayload() {
			return payload;
		}

		public boolean hasPayload() {
			return hasPayload;
		}

		public boolean hasDetail() {
			return hasDetail;
		}

		public NumericRecord getDetail() {
			return detail;
		}
	}

	/**
	 * A boolean at field 1 followed by three strings at fields 2 to 4, each with its own flag.
	 */
	public static final class FlagTextRecord extends e {
		
		private boolean hasLabel;
		private boolean hasSource;
		private boolean hasNote;
        private boolean hasEnabled;
		private boolean enabled = false;
		private String label = "";
		private String note = "";
        private String source = "";
		private int memoizedSize = -1;

		public static FlagTextRecord parseFrom(byte[] data) {
			return (FlagTextRecord) new FlagTextRecord().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public FlagTextRecord setLabel(String value) {
			hasLabel = true;
			label = value;
			return this;
		}

		/**
		 * setEnabled(false) still marks the field present, so field 1 is written with the value
		 * false; only a message where it was never set omits it.
		 */
		public FlagTextRecord setEnabled(boolean value) {
			hasEnabled = true;
			enabled = value;
			return this;
		}

		public FlagTextRecord setNote(String value) {
			hasNote = true;
			note = value;
			return this;
		}

        public FlagTextRecord setSource(String value) {
			hasSource = true;
			source = value;
            return this;
		}

		/**
		 * Field 1 here is the boolean, unlike StatsRecord where field 1 is a string. The matching
		 * tags therefore differ: 8 here versus 10 there.
		 */
		public void a(c_2 output) throws IOException {
            if (hasEnabled()) {
                output.a(1, getEnabled());
			}
            if (hasLabel()) {
                output.a(2, getLabel());
			}
			if (hasNote()) {
                output.a(3, getNote());
			}
			if (hasSource()) {
				output.a(4, getSource());
			}
		}

		public int b() {
			int size = 0;
            if (hasEnabled()) {
                size += c_2.b(1, getEnabled());
			}
            if (hasLabel()) {
                size += c_2.b(2, getLabel());
			}
			if (hasNote()) {
				size += c_2.b(3, getNote());
			}
			if (hasSource()) {
				size += c_2.b(4, getSource());
			}
			memoizedSize = size;
			return size;
		}

		/**
		 * Tag 8 = (1 << 3) | 0 carries the boolean. 18, 26 and 34 are fields 2, 3 and 4 with wire
		 * type 2; for example, 34 = (4 << 3) | 2 is the source.
		 */
		public FlagTextRecord readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 8:
						setEnabled(input.f());
						break;
					case 18:
						setLabel(input.g());
						break;
					case 26:
						setNote(input.g());
						break;
					case 34:
						setSource(input.g());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return hasEnabled;
        }

		public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return hasLabel;
        }

		public String getNote() {
			return note;
		}

		public boolean hasNote() {
			return hasNote;
		}

		public String getSource() {
			return source;
		}

		public boolean hasSource() {
			return hasSource;
		}
	}

	/**
	 * Six string fields, numbered 1 to 6, all handled the same way. The order of fields in a(c_2),
	 * b() and readFrom is by number, not by where the setters appear in the class.
	 */
	public static final class TextBundle extends e {

		private boolean hasFooter;
		private boolean hasSubtitle;
		private boolean hasCategory;
		private boolean hasSummary;
		private boolean hasKeywords;
		private boolean hasTitle;
		private String title = "";
		private String subtitle = "";
		private String summary = "";
		private String category = "";
		private String keywords = "";
		private String footer = "";
		private int memoizedSize = -1;

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public TextBundle setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}

		/**
		 * Six independent presence checks, so any subset of fields can be written. For example,
		 * setting only title and footer passes fields 1 and 6 with nothing in between.
		 */
		public void a(c_2 output) throws IOException {
            if (hasTitle()) {
                output.a(1, getTitle());
			}
            if (hasSubtitle()) {
                output.a(2, getSubtitle());
			}
			if (hasSummary()) {
				output.a(3, getSummary());
			}
			if (hasCategory()) {
				output.a(4, getCategory());
			}
			if (hasKeywords()) {
				output.a(5, getKeywords());
			}
			if (hasFooter()) {
                output.a(6, getFooter());
			}
		}

		/**
		 * Must visit the same six numbers as a(c_2). A field added to one method but not the other
		 * would make a() report a total that does not match what a(c_2) passes on.
		 */
		public int b() {
			int size = 0;
            if (hasTitle()) {
                size += c_2.b(1, getTitle());
			}
            if (hasSubtitle()) {
                size += c_2.b(2, getSubtitle());
			}
			if (hasSummary()) {
				size += c_2.b(3, getSummary());
			}
			if (hasCategory()) {
				size += c_2.b(4, getCategory());
			}
			if (hasKeywords()) {
				size += c_2.b(5, getKeywords());
			}
			if (hasFooter()) {
                size += c_2.b(6, getFooter());
			}
			memoizedSize = size;
			return size;
		}

		/**
		 * Tags 10 through 50, in steps of 8, are fields 1 to 6 with wire type 2. For example, 50 =
		 * (6 << 3) | 2 maps to the footer.
		 */
		public TextBundle readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 10:
						setTitle(input.g());
						break;
					case 18:
						setSubtitle(input.g());
						break;
					case 26:
						setSummary(input.g());
						break;
					case 34:
						setCategory(input.g());
						break;
					case 42:
						setKeywords(input.g());
						break;
					case 50:
                        setFooter(input.g());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

        public TextBundle setSubtitle(String value) {
			hasSubtitle = true;
			subtitle = value;
            return this;
		}

		public TextBundle setSummary(String value) {
			hasSummary = true;
			summary = value;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public TextBundle setCategory(String value) {
			hasCategory = true;
			category = value;
			return this;
		}

		public TextBundle setKeywords(String value) {
			hasKeywords = true;
			keywords = value;
			return this;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public TextBundle setFooter(String value) {
			hasFooter = true;
			footer = value;
			return this;
		}

		public boolean hasTitle() {
			return hasTitle;
		}

		public boolean hasSubtitle() {
			return hasSubtitle;
		}

		public String getSummary() {
			return summary;
		}

		public boolean hasSummary() {
			return hasSummary;
		}

		public String getCategory() {
			return category;
		}

		public boolean hasCategory() {
			return hasCategory;
		}

		public String getKeywords() {
			return keywords;
		}

		public boolean hasKeywords() {
			return hasKeywords;
		}

		public String getFooter() {
			return footer;
		}

		public boolean hasFooter() {
			return hasFooter;
		}
	}

	/**
	 * An int at field 1 and a string at field 2, each with its own flag.
	 */
	public static final class NumberedText extends e {
		private boolean hasText;
		private boolean hasNumber;
		private int number = 0;
		private String text = "";
		private int memoizedSize = -1;

		public static NumberedText parseFrom(byte[] data) {
			return (NumberedText) new NumberedText().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public NumberedText setNumber(int value) {
			hasNumber = true;
			number = value;
			return this;
		}

		public NumberedText setText(String value) {
			hasText = true;
			text = value;
			return this;
		}

		/**
		 * The number goes before the text, following ascending field order. The int uses the same
		 * pairing, output.a with c_2.c, as StatsRecord's count.
		 */
		public void a(c_2 output) throws IOException {
			if (hasNumber())
				output.a(1, getNumber());

            if (hasText()) {
                output.a(2, getText());
			}
		}

		public int b() {
			int size = 0;
			if (hasNumber())
				size += c_2.c(1, getNumber());
            if (hasText()) {
                size += c_2.b(2, getText());
			}
			memoizedSize = size;
			return size;
		}

		/**
		 * Tag 8 is field 1 with wire type 0 and goes through input.e; tag 18 is field 2 with wire
		 * type 2. Repeated occurrences overwrite earlier values.
		 */
		public NumberedText readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 8:
						setNumber(input.e());
						break;
					case 18:
						setText(input.g());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public int getNumber() {
			return number;
		}

		public boolean hasNumber() {
			return hasNumber;
		}

		public String getText() {
			return text;
		}

		public boolean hasText() {
			return hasText;
		}
	}

	/**
	 * Strings at fields 1 and 2 and a nested NumericRecord at field 3. It is laid out like
	 * DetailedBlob, but the nested record sits one number higher.
	 */
	public static final class TitledDetail extends e {
		private boolean hasLabel;
		private boolean hasDetail;
		private boolean hasTitle;
		private String title = "";
		private String label = "";
		private NumericRecord detail = null;
		private int memoizedSize = -1;

		public static TitledDetail parseFrom(byte[] data) {
			return (TitledDetail) new TitledDetail().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public TitledDetail setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}

		/**
		 * Because the null check runs before either assignment, a failed call leaves both the flag
		 * and any earlier record unchanged.
		 */
		public TitledDetail setDetail(NumericRecord value) {
			if (value == null)
				throw new NullPointerException();
			hasDetail = true;
			detail = value;
			return this;
		}

		/**
		 * The nested record is passed as field 3, after both strings, and only when hasDetail() is
		 * true, so a null detail is never handed on.
		 */
		public void a(c_2 output) throws IOException {
			if (hasTitle())
                output.a(1, getTitle());
            
			if (hasLabel())
                output.a(2, getLabel());
            
			if (hasDetail())
                output.a(3, getDetail());
                
		}

		public int b() {
			int size = 0;
            if (hasTitle())
                size += c_2.b(1, getTitle());
            
			if (hasLabel())
                size += c_2.b(2, getLabel());
			if (hasDetail())
				size += c_2.b(3, getDetail());
			this.memoizedSize = size;
			return size;
		}

		public TitledDetail readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 10:
						setTitle(input.g());
						break;
					case 18:
						setLabel(input.g());
						break;
					case 26:
						// Tag 26 = (3 << 3) | 2. The record is filled through input.a before
						// setDetail is reached, so if that call throws, the message keeps whatever
						// detail it held before.
						NumericRecord nested = new NumericRecord();
						input.a(nested);
						setDetail(nested);
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public TitledDetail setLabel(String value) {
			hasLabel = true;
			label = value;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public boolean hasTitle() {
			return hasTitle;
		}

		public String getLabel() {
			return label;
		}

		public boolean hasLabel() {
			return hasLabel;
		}

		public boolean hasDetail() {
			return hasDetail;
		}

		public NumericRecord getDetail() {
			return detail;
		}
	}

	/**
	 * Ten fields: ints at 1, 5 and 10; strings at 2, 3, 4, 6, 7 and 8; and a nested NumericRecord
	 * at 9.
	 */
	public static final class LargeRecord extends e {

		private boolean hasPriority;
		private boolean hasPhone;
		private boolean hasName;
		private boolean hasExtra;
		private boolean hasCity;
		private boolean hasWebsite;
		private boolean hasEmail;
		private boolean hasAddress;
		private boolean hasCount;
		private boolean hasCode;
		/**
		 * Field 1 is the only int in this type routed through output.b, c_2.d and input.i, rather
		 * than output.a, c_2.c and input.e. All three calls must change together if this field's
		 * handling changes.
		 */
		private int code = 0;
		private String name = "";
		private String address = "";
		private String city = "";
		private int count = 0;
		private String phone = "";
		private String email = "";
		private String website = "";
		private NumericRecord extra = null;
		private int priority = 0;
		private int memoizedSize = -1;

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public LargeRecord setCode(int value) {
			hasCode = true;
			code = value;
			return this;
		}

		public LargeRecord setName(String value) {
			hasName = true;
			name = value;
			return this;
		}

		/**
		 * Null is rejected before the flag is raised, so hasExtra() being true always means
		 * getExtra() is non-null.
		 */
		public LargeRecord setExtra(NumericRecord value) {
			if (value == null)
				throw new NullPointerException();
			hasExtra = true;
			extra = value;
			return this;
		}

		/**
		 * Each field has its own independent check. Unset fields in the middle, such as address
		 * and city, are skipped while later fields are still written.
		 */
		public void a(c_2 output) throws IOException {
			if (hasCode())
				output.b(1, getCode());
			if (hasName())
                output.a(2, getName());
			if (hasAddress())
                output.a(3, getAddress());
			if (hasCity())
                output.a(4, getCity());
			if (hasCount())
                output.a(5, getCount());
			if (hasPhone())
                output.a(6, getPhone());
			if (hasEmail())
                output.a(7, getEmail());
            
			if (hasWebsite())
                output.a(8, getWebsite());
			if (hasExtra())
                output.a(9, getExtra());
            
			if (hasPriority())
				output.a(10, getPriority());
		}

		/**
		 * Mirrors a(c_2) field by field, including the different helper, c_2.d, used for the code
		 * at field 1.
		 */
		public int b() {
			int size = 0;
			if (hasCode())
                size += c_2.d(1, getCode());
            
			if (hasName())
				size += c_2.b(2, getName());
			if (hasAddress())
                size += c_2.b(3, getAddress());
            
			if (hasCity())
                size += c_2.b(4, getCity());
            
			if (hasCount())
                size += c_2.c(5, getCount());
			if (hasPhone())
                size += c_2.b(6, getPhone());
                
			if (hasEmail())
				size += c_2.b(7, getEmail());
			if (hasWebsite())
                size += c_2.b(8, getWebsite());
			if (hasExtra())
                size += c_2.b(9, getExtra());
			if (hasPriority())
                size += c_2.c(10, getPriority());
			memoizedSize = size;
			return size;
		}

		public LargeRecord setCount(int value) {
			hasCount = true;
			count = value;
			return this;
		}

		/**
		 * Tags 8, 40 and 80 are wire type 0 for fields 1, 5 and 10; for example, 80 = (10 << 3) |
		 * 0. The other tags are wire type 2 for fields 2 to 4 and 6 to 9.
		 */
		public LargeRecord readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 8:
						setCode(input.i());
						break;
					case 18:
						setName(input.g());
						break;
					case 26:
						setAddress(input.g());
						break;
					case 34:
						setCity(input.g());
						break;
					case 40:
						setCount(input.e());
						break;
					case 50:
						setPhone(input.g());
						break;
					case 58:
						setEmail(input.g());
						break;
					case 66:
						setWebsite(input.g());
						break;
					case 74:
						// Tag 74 = (9 << 3) | 2. As with the other nested fields, a repeated tag
						// replaces the earlier extra with a newly filled record.
						NumericRecord nested = new NumericRecord();
						input.a(nested);
						setExtra(nested);
						break;
					case 80:
						setPriority(input.e());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public LargeRecord setAddress(String value) {
			hasAddress = true;
			address = value;
			return this;
		}

		public LargeRecord setPriority(int value) {
			hasPriority = true;
			priority = value;
			return this;
		}

		public LargeRecord setCity(String value) {
			hasCity = true;
			city = value;
			return this;
		}

		public LargeRecord setPhone(String value) {
			hasPhone = true;
			phone = value;
            return this;
		}

        public LargeRecord setEmail(String value) {
			hasEmail = true;
			email = value;
			return this;
		}

		public LargeRecord setWebsite(String value) {
			hasWebsite = true;
			website = value;
			return this;
		}

		public int getCode() {
			return code;
		}

		public boolean hasCode() {
			return hasCode;
		}

		public String getName() {
			return name;
		}

		public boolean hasName() {
			return hasName;
		}

		public String getAddress() {
			return address;
		}

		public boolean hasAddress() {
			return hasAddress;
		}

		public String getCity() {
			return city;
		}

		public boolean hasCity() {
			return hasCity;
		}

		public int getCount() {
			return count;
		}

		public boolean hasCount() {
			return hasCount;
		}

		public String getPhone() {
			return phone;
		}

		public boolean hasPhone() {
			return hasPhone;
		}

		public String getEmail() {
			return email;
		}

		public boolean hasEmail() {
			return hasEmail;
		}

		public String getWebsite() {
			return website;
		}

		public boolean hasWebsite() {
			return hasWebsite;
		}

		public boolean hasExtra() {
			return hasExtra;
		}

		public NumericRecord getExtra() {
			return extra;
		}

		public int getPriority() {
			return priority;
		}

		public boolean hasPriority() {
			return hasPriority;
		}
	}

	/**
	 * Eleven fields: an int serial at 1, a long size at 2, five strings at 3 to 7, three ints at 8
	 * to 10, and a string summary at 11.
	 */
	public static final class ExtendedRecord extends e {
		private boolean hasRating;
		private boolean hasEdition;
		private boolean hasSizeBytes;
		private boolean hasPages;
		private boolean hasSummary;
		private boolean hasAuthor;
		private boolean hasVersion;
		private boolean hasLanguage;
		private boolean hasTitle;
		private boolean hasPublisher;
		private boolean hasSerial;
		private int serial = 0;
		/**
		 * Uses output.b, c_2.d and input.d. This is a different set of calls from StatsRecord's
		 * long fields, which use output.a, c_2.c and input.c.
		 */
		private long sizeBytes = 0L;
		private String title = "";
		private String author = "";
		private String publisher = "";
		private String edition = "";
		private String language = "";
		/**
		 * Starts at 1, unlike every other numeric field in this holder. Before setVersion runs,
		 * getVersion() returns 1 while hasVersion() is still false and field 8 is not written.
		 */
		private int version = 1;
		private int pages = 0;
		private int rating = 0;
		private String summary = "";
		private int memoizedSize = -1;

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

		public ExtendedRecord setSerial(int value) {
			hasSerial = true;
			serial = value;
			return this;
		}

		public ExtendedRecord setSizeBytes(long value) {
			hasSizeBytes = true;
			sizeBytes = value;
			return this;
		}

		public ExtendedRecord setTitle(String value) {
			hasTitle = true;
			title = value;
			return this;
		}

		/**
		 * Only the single statement after hasTitle() depends on it. The checks from author onward
		 * run whatever the title flag says, despite their deeper indentation.
		 */
		public void a(c_2 output) throws IOException {
			if (hasSerial())
				output.a(1, getSerial());
			if (hasSizeBytes())
                output.b(2, getSizeBytes());
			if (hasTitle())
				output.a(3, getTitle());

                if (hasAuthor()) {
                    output.a(4, getAuthor());
				}
				if (hasPublisher()) {
					output.a(5, getPublisher());
				}
				if (hasEdition()) {
					output.a(6, getEdition());
				}
				if (hasLanguage()) {
					output.a(7, getLanguage());
				}
				if (hasVersion()) {
					output.a(8, getVersion());
				}
				if (hasPages()) {
					output.a(9, getPages());
				}
				if (hasRating()) {
					output.a(10, getRating());
				}
				if (hasSummary()) {
					output.a(11, getSummary());
				}
		}

		/**
		 * Same structure as a(c_2): the indented checks after hasTitle() are not nested in it, so
		 * author through summary are counted independently of the title.
		 */
		public int b() {
			int size = 0;
			if (hasSerial())
				size += c_2.c(1, getSerial());
			if (hasSizeBytes())
				size += c_2.d(2, getSizeBytes());
			if (hasTitle())
				size += c_2.b(3, getTitle());
                if (hasAuthor()) {
                    size += c_2.b(4, getAuthor());
				}
				if (hasPublisher()) {
					size += c_2.b(5, getPublisher());
				}
				if (hasEdition()) {
					size += c_2.b(6, getEdition());
				}
				if (hasLanguage()) {
					size += c_2.b(7, getLanguage());
				}
				if (hasVersion()) {
					size += c_2.c(8, getVersion());
				}
				if (hasPages()) {
					size += c_2.c(9, getPages());
				}
				if (hasRating()) {
					size += c_2.c(10, getRating());
				}
				if (hasSummary()) {
					size += c_2.b(11, getSummary());
				}
			memoizedSize = size;
			return size;
		}

		public ExtendedRecord setVersion(int value) {
			hasVersion = true;
			version = value;
			return this;
		}

		/**
		 * Tags 8, 16, 64, 72 and 80 carry wire type 0 for fields 1, 2, 8, 9 and 10; for example,
		 * 16 = (2 << 3) | 0. Tags 26 through 58 and 90 carry wire type 2, with 90 = (11 << 3) | 2
		 * for the summary.
		 */
		public ExtendedRecord readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 8:
						setSerial(input.e());
						break;
					case 16:
						setSizeBytes(input.d());
						break;
					case 26:
						setTitle(input.g());
						break;
					case 34:
						setAuthor(input.g());
						break;
					case 42:
						setPublisher(input.g());
						break;
					case 50:
						setEdition(input.g());
						break;
					case 58:
						setLanguage(input.g());
						break;
					case 64:
						setVersion(input.e());
						break;
					case 72:
						setPages(input.e());
						break;
					case 80:
						setRating(input.e());
						break;
					case 90:
						setSummary(input.g());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public ExtendedRecord setAuthor(String value) {
			hasAuthor = true;
			author = value;
			return this;
		}

		public ExtendedRecord setPages(int value) {
			hasPages = true;
			pages = value;
			return this;
		}

		public ExtendedRecord setPublisher(String value) {
			hasPublisher = true;
			publisher = value;
			return this;
		}

		public ExtendedRecord setRating(int value) {
			hasRating = true;
			rating = value;
			return this;
		}

		public int getSerial() {
			return serial;
		}

		public boolean hasSerial() {
			return hasSerial;
		}

		public ExtendedRecord setEdition(String value) {
			hasEdition = true;
			edition = value; return this;
		}

		public ExtendedRecord setLanguage(String value) {
			hasLanguage = true;
			language = value;
			return this;
		}

        public long getSizeBytes() {
            return sizeBytes;
        }

		public ExtendedRecord setSummary(String value) {
			hasSummary = true;
			summary = value; return this;
		}

		public boolean hasSizeBytes() {
			return hasSizeBytes;
		}

		public String getTitle() {
			return title;
		}

		public boolean hasTitle() {
			return hasTitle;
		}

		public String getAuthor() {
			return author;
		}

		public boolean hasAuthor() {
			return hasAuthor;
		}

		public String getPublisher() {
			return publisher;
		}

		public boolean hasPublisher() {
			return hasPublisher;
		}

		public String getEdition() {
			return edition;
		}

		public boolean hasEdition() {
			return hasEdition;
		}

		/**
		 * The only clear method in this holder. Lowering the flag stops field 6 from being written
		 * or counted, and the value goes back to its initial empty string. A total already stored
		 * by b() is left as it was.
		 */
		public ExtendedRecord clearEdition() {
			hasEdition = false;
			edition = "";
			return this;
		}

		public String getLanguage() {
			return language;
		}

		public boolean hasLanguage() {
			return hasLanguage;
		}

		public boolean hasVersion() {
			return hasVersion;
		}

		public int getVersion() {
			return version;
		}

		public int getPages() {
			return pages;
		}

		public boolean hasPages() {
			return hasPages;
		}

		public int getRating() {
			return rating;
		}

		public boolean hasRating() {
			return hasRating;
		}

		public String getSummary() {
			return summary;
		}

		public boolean hasSummary() {
			return hasSummary;
		}
	}

	/**
	 * A boolean at field 1 and three ints at fields 3, 4 and 5; no field uses number 2. This is
	 * the nested type held by DetailedBlob, TitledDetail and LargeRecord.
	 */
	public static final class NumericRecord extends e {

		private boolean hasLevel;
		private boolean hasPriority;
		private boolean hasWeight;
        private boolean hasEnabled;
		private boolean enabled = false;
		private int level = 0;
		private int weight = 0;
		private int priority = 0;
		private int memoizedSize = -1;

		/**
		 * Usable on its own. The nested readers in the other types do not go through it: they
		 * create the record with new and fill it through input.a.
		 */
		public static NumericRecord parseFrom(byte[] data) {
			return (NumericRecord) new NumericRecord().a(data);
		}

		public int a() {
			if (memoizedSize < 0)
				b();
			return memoizedSize;
		}

		public e a(b input) {
            return readFrom(input);
        }

        public NumericRecord setLevel(int value) {
			hasLevel = true;
			level = value;
			return this;
		}

		public NumericRecord setEnabled(boolean value) {
			hasEnabled = true;
			enabled = value;
			return this;
		}

		/**
		 * Field numbers skip 2, so the ascending order here is 1, 3, 4, 5. The same numbers appear
		 * in b().
		 */
		public void a(c_2 output) throws IOException {
            if (hasEnabled()) {
                output.a(1, getEnabled());
			}
			if (hasLevel()) {
				output.a(3, getLevel());
			}
			if (hasWeight()) {
				output.a(4, getWeight());
			}
			if (hasPriority()) {
				output.a(5, getPriority());
			}
		}

		/**
		 * The three ints all use c_2.c, matching the output.a calls in a(c_2) and the input.e
		 * reads in readFrom.
		 */
		public int b() {
			int size = 0;
            if (hasEnabled()) {
                size += c_2.b(1, getEnabled());
			}
			if (hasLevel()) {
				size += c_2.c(3, getLevel());
			}
			if (hasWeight()) {
				size += c_2.c(4, getWeight());
			}
			if (hasPriority()) {
				size += c_2.c(5, getPriority());
			}
			memoizedSize = size;
			return size;
		}

		public NumericRecord setWeight(int value) {
			hasWeight = true;
			weight = value;
			return this;
		}

		/**
		 * Tag 8 = (1 << 3) | 0 is the boolean, and 24, 32 and 40 are fields 3, 4 and 5 with wire
		 * type 0; for example, 40 = (5 << 3) | 0. Tag 16, for field 2, has no case and goes to the
		 * default branch.
		 */
		public NumericRecord readFrom(b input) {
			while (true) {
				int tag = input.a();
				switch (tag) {
					case 0:
						return this;
					case 8:
						setEnabled(input.f());
						break;
					case 24:
						setLevel(input.e());
						break;
					case 32:
						setWeight(input.e());
						break;
					case 40:
						setPriority(input.e());
						break;
					default: {
						if (!a(input, tag))
							return this;
						break;
					}
				}
			}
		}

		public NumericRecord setPriority(int value) {
			hasPriority = true;
			priority = value;
			return this;
		}

		public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return hasEnabled;
        }

		public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return hasLevel;
        }

		public int getWeight() {
			return weight;
		}

		public boolean hasWeight() {
			return hasWeight;
		}

		public int getPriority() {
			return priority;
		}

		public boolean hasPriority() {
			return hasPriority;
		}
	}
}
