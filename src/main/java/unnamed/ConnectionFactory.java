/*
 * Declares abstract operations over externally defined types, with the active implementation
 * published through the public mutable static field instance. Nothing in this class assigns that
 * field, so callers get a NullPointerException unless instance is set before any method is invoked
 * through it. Subclasses supply every behavior, and this class only fixes the method signatures.
 */
package unnamed;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * Access point to the bundled HTTP client's internals; the implementation in
 * use is held in {@link #instance}.
 */
public abstract class ConnectionFactory {
  /**
   * The active connection factory.
   */
  public static ConnectionFactory instance;

  public abstract com.bytedance.sdk.dp.proguard.ax.u10e4 newResponse(com.bytedance.sdk.dp.proguard.au.u8a4 address);

  public abstract com.bytedance.sdk.dp.proguard.ax.u6c7 newCall(com.bytedance.sdk.dp.proguard.au.u8a4 address, com.bytedance.sdk.dp.proguard.au.u2d58 client, com.bytedance.sdk.dp.proguard.ax.u167d request, com.bytedance.sdk.dp.proguard.au.u156c responseCallback);

  public abstract Socket openSocket(com.bytedance.sdk.dp.proguard.au.u8a4 address, com.bytedance.sdk.dp.proguard.au.u2d58 client, com.bytedance.sdk.dp.proguard.ax.u167d request);

  /**
   * Compares two values of the same parameter type and returns a boolean.
   */
  public abstract boolean isSameHost(com.bytedance.sdk.dp.proguard.au.u2d58 a, com.bytedance.sdk.dp.proguard.au.u2d58 b);

  /**
   * The isFallback flag is passed through to the implementation unchanged.
   */
  public abstract void configureTls(com.bytedance.sdk.dp.proguard.au.u1100 spec, SSLSocket sslSocket, boolean isFallback);

  public abstract void storeResponse(com.bytedance.sdk.dp.proguard.au.u8a4 address, com.bytedance.sdk.dp.proguard.ax.u6c7 response);

  public abstract boolean isCacheable(com.bytedance.sdk.dp.proguard.au.u8a4 address, com.bytedance.sdk.dp.proguard.ax.u6c7 response);

  public abstract int getStatusCode(com.bytedance.sdk.dp.proguard.au.u6c7.u2d58 response);

  public abstract void setHeader(com.bytedance.sdk.dp.proguard.au.u39f.u2d58 builder, String value);

  public abstract void setHeaderPair(com.bytedance.sdk.dp.proguard.au.u39f.u2d58 builder, String key, String value);
}
