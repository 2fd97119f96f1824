/*
 * Exercises AskViewModel's streamed answers against a local content server, after a real email
 * one-time-code sign-in through LoginFragmentViewModel. Each test signs in, submits a question,
 * then waits on the view model's UI state until streaming ends or the first text appears. The last
 * test points the shared chatbot_native api object at a raw socket server for one connection. It
 * restores the url in finally, because ConfigManager hands the same object to later tests.
 */
package com.velvino.core.ask;

import static com.velvino.core.TestHome.loadConfig;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.login.LoginFragmentViewModel;
import com.velvino.core.login.VerifyOtpParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.velvino.core.TestNdtvApplication;

import stubs.server.ContentServer;

/** A question from a signed-in reader gets the assistant's streamed answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AskTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Loads config, requests a code, then reads the code the server recorded for the address and
     * verifies it. It waits for the verify response before building the view model. Each wait is
     * needed because the next step reads the LiveData value that the previous call posts.
     */
    private static AskViewModel signedInAsker() throws Exception {
        loadConfig();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoginFragmentViewModel login = new LoginFragmentViewModel();
        login.sendOtp("asker@example.com", "", "email", activity);
        waitFor(() -> login.getOtpSent().getValue() != null);
        // parseInt needs the recorded code to be all digits. The pre-auth session id ties this
        // verification to the code request sent above.
        login.verifyOtp(new VerifyOtpParameter(Integer.parseInt(server.codeSentTo("asker@example.com")),
                login.getOtpSent().getValue().getPreAuthSessionId()), activity, "email", null, "");
        waitFor(() -> login.getVerifyOtpRes().getValue() != null);
        return new AskViewModel((Application) ApplicationProvider.getApplicationContext());
    }

    @Test
    public void aQuestionGetsTheStreamedAnswer() throws Exception {
        AskViewModel viewModel = signedInAsker();
        viewModel.submit("When does the new metro line open?", null);
        // The end of streaming is the only completion signal used, after which the first message's
        // answer is read as final.
        waitFor(() -> !viewModel.getUiState().getValue().isStreaming());
        String answer = viewModel.getUiState().getValue().getMessages().get(0).getAnswer();
        assertTrue(answer, answer.contains("four stations"));
    }

    /** An answer of more chunks than the stream's buffer holds arrives whole, however slowly the screen reads it. */
    @Test
    public void aLongAnswerArrivesWhole() throws Exception {
        AskViewModel viewModel = signedInAsker();
        viewModel.submit("What is in the state budget?", null);
        waitFor(() -> !viewModel.getUiState().getValue().isStreaming());
        String answer = viewModel.getUiState().getValue().getMessages().get(0).getAnswer();
        assertTrue(answer, answer.startsWith("The state budget for the coming year")
                && answer.endsWith("the deficit will fall slowly over the next three years."));
    }

    /**
     * Stopping an answer while the server is still working on its next chunk hangs up at once: the
     * server here sends one chunk and waits, and sees the app close the connection.
     */
    @Test
    public void stoppingMidAnswerHangsUpAtOnce() throws Exception {
        AskViewModel viewModel = signedInAsker();
        Api chatbot = ConfigManager.getInstance().getCustomApiObj("chatbot_native");
        String url = chatbot.getUrl();
        // Port 0 lets the system pick a free port, backlog 1 fits the single connection expected,
        // and the socket listens on loopback only.
        try (ServerSocket slowServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Changing the shared api object sends the view model's next request to this socket
            // instead of the content server.
            chatbot.setUrl("http://localhost:" + slowServer.getLocalPort());
            // Runs the server side on a common-pool thread so the test thread can drive the view
            // model. The future yields true if the app closed or reset the connection, and false
            // if the connection stayed open.
            CompletableFuture<Boolean> hungUp = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = slowServer.accept()) {
                    InputStream in = socket.getInputStream();
                    // the request's head, up to its blank line
                    for (int last = 0, c; (c = in.read()) != -1; last = c == '\r' ? last : c) {
                        if (c == '\n' && last == '\n') break;
                    }
                    OutputStream out = socket.getOutputStream();
                    // Sends the headers and a single event chunk, then holds the connection open
                    // with nothing more. This leaves the app mid-stream when cancel runs.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream\r\nConnection: close\r\n\r\n"
                            + "data: {\"text\":\"The metro line \"}\n\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    // The app gets five seconds to hang up. The outer get waits ten, so a
                    // connection still open shows up as a false result rather than a timeout of
                    // the get.
                    socket.setSoTimeout(5000);
                    try {
                        // A read of -1 means the client closed its side.
                        while (in.read() != -1) {
                            // the rest of the request's body
                        }
                        return true;
                    } catch (SocketTimeoutException stillOpen) {
                        return false;
                    } catch (IOException reset) {
                        return true;
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            viewModel.submit("When does the new metro line open?", null);
            // Waiting for the first chunk makes sure the stream is open and mid-answer when cancel
            // is called.
            waitFor(() -> viewModel.getUiState().getValue().getMessages().get(0).getAnswer().startsWith("The metro line"));
            viewModel.cancel();
            assertTrue("the connection stays open after the answer is stopped", hungUp.get(10, TimeUnit.SECONDS));
        } finally {
            chatbot.setUrl(url);
        }
    }
}
