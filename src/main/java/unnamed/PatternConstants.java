/*
 * Regular expression strings for phone numbers, for bank account numbers following text filled
 * into the %s slot, and for identifiers ending in _bot.
 */
package unnamed;

public interface PatternConstants {

	String PHONE_PATTERN = "01(0|1|[6-9])[- ]?(\\d{3,4})[- ]?(\\d{4})(?![0-9|-])";

	String PHONE_FULL_PATTERN = "^01(0|1|[6-9])[- ]?(\\d{3,4})[- ]?(\\d{4})$";

	String PHONE_LOCAL_PATTERN = "(\\d{2,3}-)?(\\d{3,4})[- ]?(\\d{4})(?![0-9|-])";

	String BANK_ACCOUNT_PATTERN = "((%s)(?i)(\uc740\ud589|\ubc45\ud06c|\uc99d\uad8c|bank)?)\\s*?([\\d\\-]{10,17}|\\d{8,15})";

	String BOT_PATTERN = "kb_(?!alarm).*_bot";


}
