/*
 * Sends email through JavaMail from static synchronized methods, so calls from different threads
 * run one at a time. sendEmail builds its own Session from an SMTP host and discards every
 * exception, so the caller gets no sign of failure. The sendEmailWithSession overloads use a
 * Session supplied by the caller, add optional CC recipients and report success as a boolean,
 * logging address and messaging errors. The private constructor prevents instances.
 */
package com.renlaria.util;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;

public class MailSender {

  private static Logger log = Logger.getLogger(MailSender.class.getName());

  private MailSender() {

  }

  /**
   * Every failure is caught and dropped, including a null argument, a malformed address or an
   * unreachable server, so the caller cannot tell whether the mail was sent.
   */
  public static synchronized void sendEmail(String mailServer
  , String subject, String[] to, String from, String messageText) {
    try {

      Properties mailProps = new Properties();

      // Setup mail server
      mailProps.put("mail.smtp.host", mailServer);

      // Get session
      Session mailSession = Session.getInstance(mailProps, null);

      // Create an array of recipient TO addresses
      int toCount = to.length;
      InternetAddress[] toAddrs = new InternetAddress[toCount];

      for(int i = 0; i < toCount; i++) {
        toAddrs[i] = new InternetAddress(to[i]);
      }

      InternetAddress fromAddr = new InternetAddress(from);

      // Define message
      Message message = new MimeMessage(mailSession);
      message.setFrom(fromAddr);
      message.setRecipients(Message.RecipientType.TO, toAddrs);
      message.setSubject(subject);
      message.setContent(messageText.toString(), "text/plain");

      // Send message
      Transport.send(message);

    }
    catch (Exception e) {
      //Do nothing for now.
    }
  }

  public static synchronized boolean sendEmailWithSession(Session mailSession
  , String mailServer, String subject, String[] to, String[] cc, String from
  , String messageText) {
    // Passes a null subject charset, so setSubject runs without one, and passes "text/plain" as
    // the content type.
    return sendEmailWithSession(mailSession, mailServer, subject
    , to, cc, from, messageText, null, "text/plain");
  }

  /**
   * Returns true only after Transport.send completes. Address and messaging errors are logged and
   * give false, while a null to, from or messageText throws NullPointerException out of the
   * method.
   */
  public static synchronized boolean sendEmailWithSession(Session mailSession
  , String mailServer, String subject, String[] to, String[] cc, String from
  , String messageText, String charsetSubject, String charsetContent) {
    boolean retval = false;

    try {

      Properties mailProps = new Properties();

      // Setup mail server
      mailProps.put("mail.smtp.host", mailServer);

      int toCount = to.length;
      InternetAddress[] toAddrs = new InternetAddress[toCount];

      for(int i = 0; i < toCount; i++) {
        toAddrs[i] = new InternetAddress(to[i]);
      }

      InternetAddress fromAddr = new InternetAddress(from);

      MimeMessage mimeMessage = new MimeMessage(mailSession);

      // CC is optional, and a null array leaves the CC header unset.
      if(cc != null) {
        int ccCount = cc.length;
        InternetAddress[] ccAddrs = new InternetAddress[ccCount];
        for(int i = 0; i < ccCount; i++) {
          ccAddrs[i] = new InternetAddress(cc[i]);
        }
        mimeMessage.setRecipients(Message.RecipientType.CC, ccAddrs);
      }
      mimeMessage.setFrom(fromAddr);
      mimeMessage.setRecipients(Message.RecipientType.TO, toAddrs);

      // With a charset the subject is encoded in it; otherwise setSubject uses its default
      // handling.
      if(charsetSubject == null) {
        mimeMessage.setSubject(subject);
      }
      else {
        mimeMessage.setSubject(subject, charsetSubject);
      }

      // Send message
      mimeMessage.setContent(messageText.toString(), charsetContent);
      Transport.send(mimeMessage);
      retval = true;
    }
    catch (AddressException ex) {
      log.error("", ex);
      log.error("The Address for the receiver or the carbon copy is not in the correct format.");
    }
    catch (MessagingException ex) {
      log.error("", ex);
    }

    return retval;
  }

  /**
   * Sends a three-line test message. Because sendEmail discards exceptions, a failed send prints
   * nothing.
   */
  public static void main(String[] args) {
    MailSender.sendEmail("fictitious_server", "Test"
    , new String[]{"fictitious_recipient@fictitious-domain.com"}
    , "fictitious_sender@fictitious-domain.com"
    , "Line 1\nLine 2\nLine 3\n");
  }
}
