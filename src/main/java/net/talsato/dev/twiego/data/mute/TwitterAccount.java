/*
 * Plain row model for the Account table; AccountTable fills and reads its fields.
 */
package net.talsato.dev.twiego.data.mute;

public class TwitterAccount {
    public long id;
    public String screenName;
    public long userId;
    public String token;
    public String secret;
}
