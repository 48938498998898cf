/*
 * Splits an item's text around a start marker and an end marker into an ExprNode. A split is
 * accepted only when every character between the markers is classified as KIND_ZERO or KIND_ONE.
 * createModel first collects every start-marker position. With no start, it checks the text up to
 * the first end marker; otherwise it tries each start in order, and it falls back to a node
 * wrapping the item when nothing qualifies.
 */
package unnamed;

import com.stealien.const_;

import java.util.ArrayList;
import java.util.List;

public class DelimitedParser extends ModelHolder<ExprNode> {

    /**
     * Both markers are tokenized once in the constructor and reused for every item.
     */
    private StyledText startMarker;
    private StyledText endMarker;

    public DelimitedParser() {
        startMarker = CharClassifier.buildTokens(const_.S1(1113));
        endMarker = CharClassifier.buildTokens(const_.S1(1114));
    }

    public DelimitedParser(String start) {
        startMarker = CharClassifier.buildTokens(start);
        endMarker = CharClassifier.buildTokens(const_.S1(1115));
    }

    @Override
    public ExprNode createModel(Item item) {
        List<Integer> possibleStarts = new ArrayList<>();
        int searchFrom = 0;
        int startedAt;
        int endedAt;
        while (true) {
            startedAt = item.indexOfMarker(searchFrom, startMarker);
            if (startedAt == -1)
                break;
            possibleStarts.add(startedAt);
            // Searching again from one past each hit records overlapping matches too.
            searchFrom = startedAt + 1;
        }
        if (possibleStarts.isEmpty()) {
            startedAt = 0;
            endedAt = item.indexOfMarker(startedAt, endMarker);
            // If the end marker is missing or sits on the last position, the result is a node
            // built from the item twice, with no split.
            if (endedAt == -1 || endedAt == item.getLength() - 1) {
                return new ExprNode(item, item);
            }

            char[] chars = item.getText().toCharArray();
            boolean validNumber = true;
            Classification classification;
            // If endedAt is 0 the loop never runs, so an empty leading segment still counts as
            // valid.
            for (int i = startedAt; i < endedAt; ++i) {
                classification = CharClassifier.getSymbolSegment(chars[i]);
                if (!(classification.getKind() == Classification.KIND_ZERO ||
                        classification.getKind() == Classification.KIND_ONE)) {
                    validNumber = false;
                    break;
                }
            }
            return validNumber
                    ? new ExprNode(item, null,
                        item.substring(startedAt, endedAt),
                        item.substring(endedAt + 1, -1))
                    : new ExprNode(item, item);
        } else {
            for (int starterIndex: possibleStarts) {
                // A start at position 0 is never tried here, though it still counts toward the
                // size check after the loop.
                if (starterIndex == 0)
                    continue;
                endedAt = item.indexOfMarker(starterIndex, endMarker);
                // This breaks rather than continues, so one start with no usable end ends the
                // search for all later starts.
                if (endedAt == -1 || endedAt == item.getLength() - 1)
                    break;
                if (endedAt < starterIndex + startMarker.getLength())
                    continue;

                char[] chars = item.getText().toCharArray();
                boolean validNumber = true;
                Classification classification;
                for (int i = starterIndex + startMarker.getLength();
                     i < endedAt; ++i) {
                    classification = CharClassifier.getSymbolSegment(chars[i]);
                    if (!(classification.getKind() == Classification.KIND_ZERO ||
                            classification.getKind() == Classification.KIND_ONE)) {
                        validNumber = false;
                        break;
                    }
                }
                if (validNumber) {
                    return new ExprNode(item,
                            item.substring(0, starterIndex),
                            item.substring(starterIndex + startMarker.getLength(), endedAt),
                            item.substring(endedAt + 1,-1));
                }
            }
            // Reached when no start produced a valid segment. With exactly one recorded start the
            // text is cut at that position; otherwise the node wraps the item alone.
            return possibleStarts.size() == 1
                    ? new ExprNode(item,
                        item.substring(0, possibleStarts.get(0)),
                        item.substring(possibleStarts.get(0) + 1, -1))
                    : new ExprNode(item);
        }
    }
}
