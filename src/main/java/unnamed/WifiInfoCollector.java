/*
 * Builds a text summary of nearby wifi: the connected network's SSID and BSSID when wifi is on,
 * then up to five scanned networks with the strongest signal first. Any exception is swallowed, so
 * the caller gets whatever was appended before it, possibly an empty string.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.xiaomi.xmpush.thrift.d;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WifiInfoCollector extends BaseCollector {

	public WifiInfoCollector(Context context, int from) {
		super(context, from);
	}

	@Override
	public int getMaxResults()  {
	    return 8;
	}

	@Override
	public String getWifiInfo()  {
		StringBuilder infos = new StringBuilder();
		try {
			WifiManager m = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (m.isWifiEnabled()) {
				// WIFI是可用
				WifiInfo wifiInfo = m.getConnectionInfo();
				if (wifiInfo != null) {
					infos.append(wifiInfo.getSSID()).append(",")
							.append(wifiInfo.getBSSID()).append("|");
				}
			}

			List<ScanResult> wifiResultList = m.getScanResults();// 扫描wifi列表
			if (!CollectionUtil.isEmpty(wifiResultList)) {
				Collections.sort(wifiResultList, signalComparator);
				// Entries are joined by ';' and their fields by ','; scan levels -40, -70 and -55
				// come out in the order -40, -55, -70.
				for (int i = 0; i < Math.min(5, wifiResultList.size()); i++) {
					ScanResult result = wifiResultList.get(i);
					if (i > 0) {
						infos.append(";");
					}
					if (result != null) {
						infos.append(result.SSID).append(",")
								.append(result.BSSID).append(",")
								.append(result.level);// 名称 地址 强度
					}
				}
			}
		} catch (Throwable ignore) {
		}
		return infos.toString();
	}

	/**
	 * Sorts by descending level: comparing -40 with -70 gives -70 - (-40) = -30, so -40 comes
	 * first.
	 */
	private Comparator<ScanResult> signalComparator = new Comparator<ScanResult>() {
		@Override
		public int compare(ScanResult result1, ScanResult result2) {
			return result2.level - result1.level;
		}
	};

	@Override
	public d getType() {
		return d.WIFI;
	}

}
