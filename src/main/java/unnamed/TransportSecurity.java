/*
 * Names the two connection modes: encrypted with TLS, or unencrypted plaintext.
 */
package unnamed;

public enum TransportSecurity {
   TLS,
   PLAINTEXT;
}
