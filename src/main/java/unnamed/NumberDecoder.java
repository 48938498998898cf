/*
 * Turns the character tokens of an Item into a numeric IndexedItem, and createModel exposes it as
 * the ModelHolder model. decodeNumber first filters CharTokens by style kind. If every kind-1
 * symbol is a numeral character, it builds a decimal value directly. Otherwise it hands the whole
 * token list to a chain of decoders, and each decoder is probed with its own marker search before
 * it decodes. An empty IndexedItem signals failure: an unsupported style kind, a PickerException,
 * or no decoder finding its marker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NumberDecoder extends ModelHolder<IndexedItem> {

    private static final String TAG = "eor";

    
    public IndexedItem decodeNumber(final Item itemByNumber) {

        final List<StyleToken>[] stringTokens = itemByNumber.getTokenLines();
        final List<CharToken> charTokens = new ArrayList<CharToken>();

        // 캐릭터 토큰만 추려냄
        boolean justOrdinaryNumber = true;
        int n = 0;
        // Kind 0 and kind 1 CharTokens are both kept, but only a kind-1 symbol that KoreanNumerals
        // rejects as a numeral turns off the plain path. Any other kind stops decoding at once
        // with an empty IndexedItem.
        for (List<StyleToken> viStringToken : stringTokens) {
            for (StyleToken viToken : viStringToken) {
                if (viToken instanceof CharToken) {
                    if (viToken.style().getKind() == 0) {
                        charTokens.add((CharToken) viToken);
                    } else if (viToken.style().getKind() == 1) {
                        charTokens.add((CharToken) viToken);
                        if (!KoreanNumerals.isNumeralChar(viToken.getDisplaySymbol())) {
                            justOrdinaryNumber = false;
                        }
                    } else {
                        return new IndexedItem();
                    }
                }
            }
        }

        // 토큰이 없으면 0을 반환
        if (charTokens.size() == 0) {
            return new IndexedItem(0);
        }

        // 모두 일반 숫자면 숫자를 만들어 반환
        if (justOrdinaryNumber) {
            // Builds the value digit by digit from each symbol minus '0'; for symbols '3', '0',
            // '7', n goes 3, 30, 307. Skipping the multiply while n is 0 gives the same result, so
            // leading zeros simply vanish.
            for (CharToken token : charTokens) {
                if (n != 0)
                    n *= 10;
                n += (token.getDisplaySymbol() - '0');
            }

            return new IndexedItem(n);
        }

        try {
            // 각 해석기를 정해진 순서로 시도
            int index = BinaryDecoder.findMarkerIndex(charTokens, 0, charTokens.size());
            // Each decoder parses the full range only after its finder returns a non-negative
            // index, and the first match wins. Reordering these blocks changes which reading a
            // mixed sequence gets.
            if (index >= 0) {
                BinaryDecoder node = BinaryDecoder.decode(charTokens, 0, charTokens.size());
                return new IndexedItem(node.getWeight());
            }

            index = BracketRange.findUniqueMarkerIndex(charTokens, 0, charTokens.size());
            if (index >= 0) {
                BracketRange node = BracketRange.createRangeNode(charTokens, 0, charTokens.size());
                return new IndexedItem(node.getWeight());
            }

            index = OctalDecoder.findSoleMarkerIndex(charTokens, 0, charTokens.size());
            if (index >= 0) {
                OctalDecoder node = OctalDecoder.decode(charTokens, 0, charTokens.size());
                return new IndexedItem(node.getWeight());
            }

            index = BinaryExpression.findOperatorIndex(charTokens, 0, charTokens.size());
            if (index >= 0) {
                BinaryExpression node = BinaryExpression.parseRange(charTokens, 0, charTokens.size());
                return new IndexedItem(node.getWeight());
            }

            index = SplitNode.findUniqueSplitIndex(charTokens, 0, charTokens.size());
            if (index >= 0) {
                SplitNode node = SplitNode.fromTokens(charTokens, 0, charTokens.size());
                return new IndexedItem(node.getWeight());
            }
        } catch (PickerException ignored) {
        }

        return new IndexedItem();
    }

    /** ModelHolder's model of item: the same as decodeNumber. */
    @Override
    public IndexedItem createModel(Item item) {
        return decodeNumber(item);
    }
}
