package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/** GreenMail, started on this machine's loopback address, is the SMTP server. */
class MailSenderTest {

    /**
     * Null until startSmtp runs, and it stays null when a test is skipped before starting the
     * server.
     */
    private GreenMail greenMail;

    /**
     * JUnit makes a fresh temporary directory for each test and deletes it afterwards.
     */
    @TempDir
    File dir;

    private void startSmtp(int port) {
        // Binds only to the loopback address, so the server is not reachable from other hosts.
        greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
    }

    @AfterEach
    void stopSmtp() {
        // The port 25 test can abort at its assumption before startSmtp, which leaves no server to
        // stop.
        if (greenMail != null) {
            greenMail.stop();
        }
    }

    /**
     * Points a new, non-shared JavaMail Session at the local server, so the tests never use the
     * default session.
     */
    private static Session session(int port) {
        Properties props = new Properties();
        props.put("mail.smtp.host", "127.0.0.1");
        props.put("mail.smtp.port", String.valueOf(port));
        return Session.getInstance(props);
    }

    private static boolean canListenOn(int port) {
        try {
            // Binds with a backlog of 1 and closes at once; this only probes whether the port can
            // be opened.
            new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1")).close();
            return true;
        } catch (Exception e) {
            // Any failure, such as a permission error or a port already in use, counts as "cannot
            // listen".
            return false;
        }
    }

    @Test
    void mainSendsItsTestMessageToFictitiousServerOnPort25() throws Exception {
        // Aborts the test instead of failing it when the process may not bind a port below 1024.
        assumeTrue(canListenOn(25), "port 25 needs root");
        startSmtp(25);
        // Maps fictitious_server to loopback; the child JVM reads this file through
        // jdk.net.hosts.file instead of the system resolver.
        File hosts = TestSupport.write(new File(dir, "hosts"), "127.0.0.1 fictitious_server\n");
        TestSupport run = TestSupport.run(dir, "-Djdk.net.hosts.file=" + hosts.getPath(), MailSender.class.getName());
        assertEquals(0, run.exitCode, run.output);

        // Waits up to 10 seconds because the child JVM sends its message asynchronously to this
        // process.
        assertTrue(greenMail.waitForIncomingEmail(10000, 1));
        MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("Test", message.getSubject());
        assertEquals("fictitious_recipient@fictitious-domain.com",
                message.getRecipients(Message.RecipientType.TO)[0].toString());
        // The lines come back separated by CRLF, the SMTP line ending.
        assertEquals("Line 1\r\nLine 2\r\nLine 3", message.getContent());
    }

    @Test
    void sendsPlainTextWithToCcFromAndSubject() throws Exception {
        // The afterEach stop frees port 3025, so the next test can bind it again.
        startSmtp(3025);
        boolean sent = MailSender.sendEmailWithSession(session(3025), "ignored", "Report",
                new String[] { "to@example.com" }, new String[] { "cc@example.com" },
                "from@example.com", "Hello\nWorld");
        assertTrue(sent);

        // GreenMail stores one copy per recipient, so the To and Cc addresses give two messages.
        assertTrue(greenMail.waitForIncomingEmail(5000, 2));
        MimeMessage message = greenMail.getReceivedMessages()[0];
        assertEquals("Report", message.getSubject());
        assertEquals(new InternetAddress("to@example.com"), message.getRecipients(Message.RecipientType.TO)[0]);
        assertEquals(new InternetAddress("cc@example.com"), message.getRecipients(Message.RecipientType.CC)[0]);
        assertEquals(new InternetAddress("from@example.com"), message.getFrom()[0]);
        assertTrue(message.getContentType().startsWith("text/plain"), message.getContentType());
        // The bare \n in the text arrives as \r\n after the SMTP transfer.
        assertEquals("Hello\r\nWorld", message.getContent());
    }

    @Test
    void badAddressGivesFalse() throws Exception {
        startSmtp(3025);
        // A malformed address makes the call return false rather than throw, and a null Cc array
        // is accepted.
        assertFalse(MailSender.sendEmailWithSession(session(3025), "ignored", "Report",
                new String[] { "not an address@@example.com" }, null, "from@example.com", "Hello"));
        // Nothing reached the server, so the failure happened before any message was sent.
        assertEquals(0, greenMail.getReceivedMessages().length);
    }
}
