package unnamed;

import java.util.List;

/**
 * 연속된 숫자 문자 시퀀스
 */
public class DigitSequence extends Node {

    public List<CharToken> items;

    public DigitSequence(List<CharToken> items) {
        this.items = items;
    }

    @Override
    public int getWeight() {
        // 처리해야할 시퀀스가 없다면 -1 리턴
        if(items == null) return -1;
        // 현재 최종 결과
        int weight = 0;

        // 각 자리 숫자를 순서대로 누적: (이전 값 * 10) + 현재 자리 값
        // 숫자가 아닌 문자가 있으면 -1 리턴
        for(CharToken item : items) {
            // Any non-digit item makes the whole sequence -1.
            if(!KoreanNumerals.isNumeralChar(item.getDisplaySymbol())) return -1;
            // Example: '4','0','7' gives 0→4→40→407. An empty list gives 0, and more than nine
            // digits can overflow int.
            weight = weight * 10 + (item.getDisplaySymbol() - '0');
        }

        return weight;
    }

    /**
     * This sequence requires no minimum weight on either side.
     */
    @Override
    protected int getMinLeftWeight() {
        return 0;
    }

    @Override
    protected int getMinRightWeight() {
        return 0;
    }
}
