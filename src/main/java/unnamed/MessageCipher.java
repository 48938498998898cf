package unnamed;

/** ChatCacheEncoder (the SEED cipher of the message cache) under the name that some of the database's reads use. */
public class MessageCipher extends ChatCacheEncoder {
}
