/*
 * Serializes analytics events into binary packets, using a field dictionary and a set of public
 * fields that every packet carries. The initialized flag must be true before use; dictionary,
 * eventName, eventType and commonValues are not assigned in this class. initPublicFields picks the
 * dictionary entry named eventName to describe the public fields. serializeEvent writes fixed
 * built-in layouts, serializeByName uses a dictionary entry, and both pass the body to wrapPacket.
 * On failure they return null, or throw in debug mode when not initialized.
 */
package com.cm.base.infoc.base;

import android.content.ContentValues;

import com.cm.base.infoc.data.DictEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.CRC32;

import unnamed.ByteConverter;
import unnamed.FieldSerializer;
import unnamed.InfocFacade;
import unnamed.SdkLogger;

public class DataParseHandler {
	private static DataParseHandler instance;
	private DictEntry entry;
	public boolean initialized;
	HashMap<String, DictEntry> dictionary;
	public String eventName;
	public int eventType;
	public ContentValues commonValues;

	private DataParseHandler() {
	}

	/**
	 * Creates the shared instance on the first call, taking the lock only while it is still null.
	 */
	public static DataParseHandler getInstance() {
		if (instance == null) {
			synchronized (DataParseHandler.class) {
				if (instance == null) {
					instance = new DataParseHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * onInit is called only when a dictionary exists, and when auto tracking is on commonValues
	 * must already be non-null to take the callback's public values.
	 */
	public final void initPublicFields() {
		if (!this.initialized) {
			if (SdkLogger.debugMode) {
				throw new RuntimeException("init fail ,please check !");
			}
			SdkLogger.warn("DataParseHandler ,initJsonData fail");
			return;
		}
		if (this.dictionary != null) {
			this.entry = this.dictionary.get(this.eventName);
			if (this.entry == null) {
				SdkLogger.error("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
			}
			InfocFacade.getUploadCallback().onInit();
		}
		if (InfocFacade.isAutoTrackEnabled()) {
			this.commonValues.putAll(InfocFacade.getUploadCallback().getPublicValues());
		}
	}

	public final byte[] serializeEvent(int type, ContentValues values) {
		if (!this.initialized) {
			if (SdkLogger.debugMode) {
				throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
			}
			SdkLogger.warn("DataParseHandler ,initJsonData fail");
			return null;
		}
		try {
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			// The body begins with the type as a short; a type outside 83 to 87 gets only this
			// prefix.
			outputStream.write(ByteConverter.shortToBytes((short) type));
			// Each case reads fixed keys, and a missing integer or long key fails on unboxing,
			// which the catch turns into a null return.
			switch (type) {
				case 83:
					FieldSerializer.writeString(outputStream, values.getAsString("extra"));
					break;
				case 84:
					FieldSerializer.writeString(outputStream, values.getAsString("extra"));
					break;
				case 85:
					outputStream.write(ByteConverter.intToBytes(values.getAsInteger("err_code").intValue()));
					FieldSerializer.writeString(outputStream, values.getAsString("msg"));
					break;
				case 86:
					FieldSerializer.writeString(outputStream, values.getAsString("activity_name"));
					outputStream.write(ByteConverter.longToBytes(values.getAsLong("resume_time").longValue()));
					outputStream.write(ByteConverter.longToBytes(values.getAsLong("pause_time").longValue()));
					break;
				case 87:
					outputStream.write(ByteConverter.intToBytes(values.getAsInteger("dataid").intValue()));
					FieldSerializer.writeString(outputStream, values.getAsString("expid"));
					FieldSerializer.writeString(outputStream, values.getAsString("event"));
					FieldSerializer.writeString(outputStream, values.getAsString("msg"));
					break;
			}
			outputStream.flush();
			outputStream.close();
			byte[] byteArray = outputStream.toByteArray();
			if (byteArray != null) {
				return wrapPacket(byteArray);
			}
			SdkLogger.error(type + "序列化失败");
			return null;
		} catch (Exception e) {
			SdkLogger.printException(e);
			return null;
		}
	}

	/**
	 * A missing dictionary or a dictName with no entry returns null before any bytes are written.
	 */
	public final byte[] serializeByName(String dictName, ContentValues table) {
		if (!this.initialized) {
			if (SdkLogger.debugMode) {
				throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
			}
			SdkLogger.warn("DataParseHandler ,initJsonData fail");
			return null;
		}
		try {
			if (this.dictionary == null) {
				SdkLogger.error("未检查到kfmt.dat文件，不可上报数据，" + dictName);
				return null;
			}
			DictEntry dictEntry = this.dictionary.get(dictName);
			if (dictEntry == null) {
				SdkLogger.error("埋点表中未找到" + dictName);
				return null;
			}
			byte[] serialized = FieldSerializer.serialize(dictEntry, table);
			if (serialized != null) {
				return wrapPacket(serialized);
			}
			SdkLogger.error(dictEntry.name + "序列化失败");
			return null;
		} catch (IOException e) {
			SdkLogger.printException(e);
			return null;
		}
	}

	/**
	 * Prepends the public fields to the event data and adds the packet header
	 * (length, version, event type, CRC32 of the body).
	 */
	private byte[] wrapPacket(byte[] data) throws IOException {
		byte[] publicFields;
		ByteArrayOutputStream eventData = new ByteArrayOutputStream();
		// Without a public-field entry, preset fields are used and commonValues is left untouched.
		if (this.entry == null) {
			SdkLogger.debug("未解析成功.dat文件公共字段，将加载预置字段");
			publicFields = FieldSerializer.presetPublicFields();
		} else {
			if (InfocFacade.isAutoTrackEnabled()) {
				// Upload time is kept in whole seconds, e.g. 5,250 ms becomes 5.
				this.commonValues.put("_uptime", Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
				this.commonValues.put("_sessionid", SessionState.getInstance().sessionId);
			}
			publicFields = FieldSerializer.serialize(this.entry, this.commonValues);
		}
		if (publicFields == null) {
			SdkLogger.error("公共字段为空，不能上报");
			return null;
		}
		eventData.write(publicFields);
		eventData.write(data);
		eventData.flush();
		// The 13 added bytes match the header written below (a short, a byte, an int, a short and
		// an int), so a 100-byte payload gives a size of 113; the cast to short keeps only the low
		// 16 bits.
		int size = eventData.size() + 13;
		byte[] payload = eventData.toByteArray();
		eventData.close();
		CRC32 crc32 = null;
		try {
			crc32 = new CRC32();
			// The CRC covers the payload (public fields plus body) but not the header, and zero is
			// written if computing it fails.
			crc32.update(payload);
		} catch (Exception e) {
			SdkLogger.printException(e);
			crc32 = null;
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		outputStream.write(ByteConverter.shortToBytes((short) size));
		outputStream.write(ByteConverter.byteToBytes((byte) 1));
		outputStream.write(ByteConverter.intToBytes(this.eventType));
		outputStream.write(ByteConverter.shortToBytes((short) 2));
		if (crc32 != null) {
			outputStream.write(ByteConverter.intToBytes((int) crc32.getValue()));
		} else {
			outputStream.write(ByteConverter.intToBytes(0));
		}
		outputStream.write(payload);
		outputStream.flush();
		byte[] packet = outputStream.toByteArray();
		outputStream.close();
		return packet;
	}
}
