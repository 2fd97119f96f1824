package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * This HttpInputStream enables disconnecting the source HttpURLConnection when it is closed.
 */
public final class HttpConnectionInputStream extends FilterInputStream {
  private final HttpURLConnection connection;

  public HttpConnectionInputStream(HttpURLConnection connection) throws IOException {
    super(getInputStream(connection));
    this.connection = connection;
  }

  /**
   * Returns an input stream from a URL connection. If the connection input stream can be
   * opened, the stream is returned. Otherwise, the connection error stream is returned.
   */
  private static InputStream getInputStream(HttpURLConnection connection) throws IOException {
    InputStream stream = null;

    try {
      stream = connection.getInputStream();
    } catch (IOException ioe) {
      // getInputStream throws on HTTP error statuses, and the error stream then carries the body.
      // It is null when there is none, and null gets wrapped.
      stream = connection.getErrorStream();
    }

    return stream;
  }

  @Override
  public final void close() throws IOException {
    // disconnect runs even when super.close throws.
    try {
      super.close();
    } finally {
      connection.disconnect();
    }
  }
}
