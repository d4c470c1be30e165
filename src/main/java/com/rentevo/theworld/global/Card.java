/*
 * Holds one card's state (battle stats with their bases, level, cumulative experience, stars,
 * cost, reward amounts and screen positions) and renders its face in several layouts, with offset
 * and scale variants. Experience gain runs in stages: setExp totals what a list of Status.m_myCard
 * entries is worth, repeated ExpUP calls move that total into exp and raise LevelUp, and the next
 * frame of any DrawCardToMove overload clears the flag and adds one level. Grid selection takes
 * two calls per screen: a touch method arms a pulse and resets its counter, then the matching
 * Mugen renderer advances the pulse from a time value and commits the selection on its third step.
 * The three screens share one scaletime. The name index depends on the lengths of the six Status
 * battle-card arrays, and the per-class tables have six entries, so battle-card paths need
 * card_class from 0 to 5.
 */
package com.rentevo.theworld.global;

import android.util.Log;

import com.dalvivel.game.engine.UG;
import com.dalvivel.game.engine.UG_IMG;
import com.dalvivel.game.engine.UT;

/**
 * Every field is public or package-visible and is read and written directly by callers. Several
 * draw methods also change state as they render: stat resets, star changes, level increments and
 * selection commits happen inside draw calls. Each of those calls therefore has an effect on the
 * card beyond the frame it draws, and callers must not treat them as pure rendering.
 */
public class Card {

    /**
     * Builds a battle card at level 1 with zero experience and no stars. Each stat is stored
     * twice, as the live value and as its base, because setLevel and the five-argument
     * DrawCardToMove recompute the live value from the base as base × (1 + 0.05 × (level − 1))
     * instead of adjusting it in place. The six-argument DrawCardToMove resets a stat to its base.
     */
    public Card(int index, int t_calss, String t_name, int def, int att, int spd, int tcost, long time) {
        card_Index = index;
        attack = att;
        attbase = att;
        defence = def;
        defbase = def;
        speed = spd;
        spdbase = spd;
        name = t_name;
        card_class = t_calss;
        cost = tcost;
        crtime = time;
    }

    /**
     * Same as the first constructor but also sets CardUse. That flag adds the used overlay (image
     * 99) to every face, and it changes how DrawShuttsujinTouch, DrawCardMugen and
     * DrawCardkyokaMugen treat a tap and the end of a pulse.
     */
    public Card(int index, int t_calss, String t_name, int def, int att, int spd, int tcost, boolean tcarduse, long time) {
        card_Index = index;
        attack = att;
        attbase = att;
        defence = def;
        defbase = def;
        speed = spd;
        spdbase = spd;
        name = t_name;
        card_class = t_calss;
        cost = tcost;
        CardUse = tcarduse;
        crtime = time;
    }

    /**
     * Builds a reward card that carries only amounts. Stats stay 0, name stays null and level
     * stays 1. The face that is shown follows t_class: 7 shows gold, 8 shows cash, 9 shows
     * magicstone, and 10 shows only a picture.
     */
    public Card(int t_class, int t_gold, int t_cash, int t_magicstone) {
        gold = t_gold;
        cash = t_cash;
        magicstone = t_magicstone;
        card_class = t_class;
    }

    /**
     * Copies the listed fields one by one. Fields not named here start at their declared defaults
     * in the new card: starUp, t_select, t_drawScale, the pulse counters, the kyoka and seichou
     * selection flags, LevelUp and the pending-experience counters. name copies the reference to
     * the same immutable String.
     */
    public Card(Card card) {
        card_class = card.card_class;
        card_Index = card.card_Index;
        StatusCardIndex = card.StatusCardIndex;
        attack = card.attack;
        attbase = card.attbase;
        defence = card.defence;
        defbase = card.defbase;
        speed = card.speed;
        spdbase = card.spdbase;
        gold = card.gold;
        cash = card.cash;
        magicstone = card.magicstone;
        name = card.name;
        exp = card.exp;
        level = card.level;
        x = card.x;
        y = card.y;
        fromx = card.fromx;
        fromy = card.fromy;
        tox = card.tox;
        toy = card.toy;
        index = card.index;
        t_drawX = card.t_drawX;
        t_drawY = card.t_drawY;
        CardUse = card.CardUse;
        cost = card.cost;
        star = card.star;
        friendship = card.friendship;
        crtime = card.crtime;
    }

    /**
     * Reward-card constructor that also stores friendship. A class-11 face displays this value and
     * compares it with 120 to choose its picture index.
     */
    public Card(int t_class, int t_gold, int t_cash, int t_magicstone, int m_friendship) {
        gold = t_gold;
        cash = t_cash;
        magicstone = t_magicstone;
        card_class = t_class;
        friendship = m_friendship;
    }

    // カードクラスとカード番号ごとの属性フレーム
    public static int Attribute[][] = {
        {1, 0, 2, 2, 0, 0, 0, 0},
        {0, 0, 3, 3, 3, 1, 2, 0, 1, 0, 1, 2, 2, 1, 3, 0},
        {0, 0, 0, 0, 1, 0, 2},
        {2, 3, 0, 0, 0, 1, 1},
        {3, 3, 0, 0, 0, 0, 1},
        {0, 2, 0, 1, 1, 1, 3},
    };

    /**
     * Cumulative experience, not experience within the current level. The bar subtracts
     * getExp(level − 1) from it, and reaching getExp(level) is what ExpUP treats as a level-up.
     * setLevel resets it to exactly getExp(t_level − 1).
     */
    public int exp = 0;
    /**
     * Starts at 1. The faces split it into a tens index and a ones index, so only two digits are
     * shown. ExpUP stops adding experience once level reaches MaxLv[card_class] + star × 10.
     */
    public int level = 1;
    /**
     * Star rank. Each star raises the level cap by 10 and shifts the art index (card_Index × 4 +
     * star), so star values 0 to 3 stay inside one card's block of four indices. The grid
     * renderers and the move renderers also pass star as the star-strip index.
     */
    public int star = 0;
    /**
     * gold, cash and magicstone are the amounts shown by reward classes 7, 8 and 9. The
     * five-argument DrawCard overload with an explicit position shows cash only.
     */
    public int gold;
    public int cash;
    public int magicstone;
    /**
     * Selects the row of every per-class table and the kind of face. Values below 7 give the
     * battle layout, 7 to 11 give the reward layouts, and −1 marks an empty grid slot. The Mugen
     * renderers draw an empty slot as image 0 with index 7.
     */
    public int card_class;
    /**
     * Package-private; it is set only by the five-argument constructor and is carried over by the
     * copy constructor.
     */
    int friendship;
    /**
     * Position of the card within its class. It picks the Attribute entry and the art block (four
     * indices per card), and it is added to the class offset to form the name index.
     */
    public int card_Index;
    /**
     * attack, defence and speed are the live values shown on the face. attbase, defbase and
     * spdbase are the values that the growth formula, the type-driven resets in DrawCardToMove and
     * setSeichou start from.
     */
    public int attack;
    public int attbase;
    public int defence;
    public int defbase;
    public int speed;
    public int spdbase;
    /**
     * Stored and copied, but no face shows this string. The name is always taken from image 11 by
     * a computed index.
     */
    public String name;
    public long crtime;
    /**
     * Star count prepared by setSeichou as star + 1. The six-argument DrawCardToMove applies it
     * when type is 11 to 13. It is private and the copy constructor does not copy it.
     */
    private int starUp;
    /**
     * Outcome of the DrawCardMugen pulse. It is set when the pulse ends on an unused card while
     * the last Status.m_UseCardIndex entry is still negative, and cleared when the pulse ends on a
     * used card.
     */
    public boolean t_select = false;

    /**
     * When true, every battle face gets image 99 over it. In selection it means the card is
     * already in use: DrawShuttsujinTouch lets such a card start a pulse without any limit checks,
     * and DrawCardkyokaMugen refuses to select it when a kyoka target index is given.
     */
    public boolean CardUse = false;
    public int StatusCardIndex = 0;

    /**
     * x and y are the top-left anchor used by DrawCard, DrawCardWhite and parts of the
     * four-argument DrawCardScale. fromx/fromy and tox/toy are the two ends of a MoveCard path.
     * t_drawX and t_drawY are the horizontal centre and the unscaled top of the card in the grid
     * renderers, the touch rectangles and compareTo.
     */
    public int x = 0, y = 0, fromx = 0, fromy = 0, tox = 0, toy = 0, index = 0, t_drawX, t_drawY;

    /**
     * Per-class base level cap, indexed by card_class 0 to 5; each star adds 10. The cap badge
     * index is (cap) / 10 − 1. For example, class 2 with one star gives (30 + 10) / 10 − 1 = 3.
     */
    int[] MaxLv = {10, 20, 30, 40, 50, 60};
    /**
     * Experience needed per level for each class. getExp adds it once per level, so every level of
     * a class costs the same. For example, class 3 needs 160 per level and 480 in total to finish
     * level 3.
     */
    int[] BEXP = {100, 120, 140, 160, 180, 200};
    /**
     * Experience that each star of a sacrificed card contributes in setExp, before the 0.8 factor,
     * indexed by the sacrificed card's class.
     */
    int[] UEXP = {200, 240, 280, 320, 360, 400};

    /**
     * Base price per class used by getKyokaPRICE. The next table, UPRICE, is the price added per
     * point of this card's exp.
     */
    int[] BPRICE = {600, 1200, 1800, 2400, 3000, 3600};
    /**
     * Indexed by card_class like BPRICE. For example, class 4 adds 10 per point of exp.
     */
    int[] UPRICE = {1, 4, 6, 8, 10, 12};

    /**
     * Sets both the current position and the origin of the next MoveCard path, so it must come
     * before the MoveCard calls. Calling it again in the middle of a move restarts the path from
     * the new point.
     */
    public void setCurrentXY(int tx, int ty) {
        x = tx;
        y = ty;
        fromx = tx;
        fromy = ty;
    }

    /**
     * Sets only the end of the path. x and y stay unchanged until MoveCard recomputes them.
     */
    public void setToXY(int tx, int ty) {
        tox = tx;
        toy = ty;
    }

    /**
     * Cost shown on every battle face. DrawShuttsujinTouch adds it to the running total the caller
     * passes in and compares the sum with Status.getTotalCost().
     */
    public int cost = 0;

    /**
     * Draws the card at its own x and y at scale 1. Battle classes below 7 are built layer by
     * layer: frame, ornaments, cap badge, attribute, stat table, art, stat numbers, name, level,
     * bar, top band, used overlay, star strip and cost. A later call lands over an earlier one, so
     * reordering the calls changes what stays visible. Most parts are anchored at x + 1; the name
     * strip is anchored at x.
     */
    public void DrawCard(UG_IMG CardImage, UG_IMG[] m_ImgIFCard, UG_IMG number) {
        // Classes 0 to 6 take this path. The per-class tables it reads (MaxLv, Attribute, BEXP)
        // have six entries, indexed 0 to 5.
        if (card_class < 7) {
            // Fixed at 1 here, so every scaled offset below equals its unscaled value.
            // DrawCardScale is the variant that takes the factor as an argument.
            float tscale = 1.0f;
            // 枠
            UG.DrawFrameEXScale(m_ImgIFCard[0], x + 1, y, 125, 165, 4, 0, tscale, tscale);
            //装飾
            UG.DrawImageScale(m_ImgIFCard[100], x + 1 + 5, y + 5, tscale, tscale);
            UG.DrawImageScale(m_ImgIFCard[100], x + 1 + 105, y + 5, tscale, tscale);
            // Integer division truncates the badge index. Class 0 with no star gives 10 / 10 − 1 =
            // 0, and class 5 with two stars gives (60 + 20) / 10 − 1 = 7.
            int max = (MaxLv[card_class] + star * 10) / 10 - 1;
            // The attribute index that follows comes from Attribute[card_class][card_Index]. The
            // six rows have 8, 16, 7, 7, 7 and 7 entries, so card_Index must stay below the length
            // of its class's row.
            UG.DrawFrameEXScale(m_ImgIFCard[106], x + 1 + 103, y + 5, 17, 14, 9, max, tscale, tscale);
            //属性色
            UG.DrawFrameEXScale(m_ImgIFCard[97], x + 1 + 5, y + 5, 16, 14, 4, Attribute[card_class][card_Index], tscale, tscale);
            //装飾テーブル
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88, y + 31, 29, 9, 1, 0, tscale, tscale);
            // The four table rows sit at y + 31, 63, 89 and 115 with indices 0 to 3. The defence,
            // attack and speed numbers are placed at y + 73, 99 and 125, ten pixels below the last
            // three rows. Moving a row means moving its number too.
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88, y + 63, 29, 9, 1, 1, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88, y + 89, 29, 9, 1, 2, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88, y + 115, 29, 9, 1, 3, tscale, tscale);
            //絵
            UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], x + 1 + (int) (-20 * tscale), y + (int) (2 * tscale), 128, 128, 8, card_Index * 4 + star, tscale, tscale);
            //ステータス
            UG.SetColor(69, 29, 19);
            //防御
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + 115 * tscale, y + 73 * tscale, tscale, defence);
            //攻撃
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + 115 * tscale, y + 99 * tscale, tscale, attack);
            //スピード
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + 115 * tscale, y + 125 * tscale, tscale, speed);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
            //名前
            int[] cards = new int[6];
            // Name index: image 11 is laid out class by class, so the number of cards in every
            // lower class (the lengths of the Status arrays) is added to card_Index. For example,
            // with 5 normal and 6 magic cards, a class-2 card with card_Index 3 gets index 5 + 6 +
            // 3 = 14.
            int cardnamenum = 0;
            // The lengths are read on every draw, so the index follows the current Status arrays.
            // For class 0 the loop below adds nothing.
            cards[0] = Status.BattleNormalCard.length;
            cards[1] = Status.battleMagicCard.length;
            cards[2] = Status.battleRareCard.length;
            cards[3] = Status.battleEpicCard.length;
            cards[4] = Status.battleUniqCard.length;
            cards[5] = Status.battleLegendCard.length;
            for (int i = 0; i < card_class; i++) {
                cardnamenum += cards[i];
            }
            // The name strip is anchored at x, while the other parts use x + 1.
            UG.DrawFrameEXScale(m_ImgIFCard[11], x, y + (int) (129 * tscale), 88, 12, 1, cardnamenum + card_Index, tscale, tscale);
            //レベル
            UG.DrawFrameEXScale(m_ImgIFCard[7], x + 1 + (int) (7 * tscale), y + (int) (151 * tscale), 15, 9, 1, 0, tscale, tscale);
            // The level is shown as two indices: tens, then ones. Level 27 gives 2 and 7, and
            // level 5 gives 0 and 5.
            UG.DrawFrameEXScale(m_ImgIFCard[87], x + 1 + (int) (23 * tscale), y + (int) (151 * tscale), 8, 9, 10, level / 10, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[87], x + 1 + (int) (31 * tscale), y + (int) (151 * tscale), 8, 9, 10, level % 10, tscale, tscale);
            //EXP初期化
            float tempCexp = (exp - getExp(level - 1));
            // exp is cumulative. The part earned inside the current level is exp − getExp(level −
            // 1), and the width of one level is getExp(level) − getExp(level − 1), which equals
            // BEXP[card_class]. For example, class 0 at level 2 with exp 150 gives (150 − 100) /
            // 100, which is 50 percent.
            float MaxExp = (getExp(level) - getExp(level - 1));
            // Float division, then truncation toward zero. At level 1, getExp(0) is 0, so the bar
            // uses exp / BEXP directly.
            int percent = (int) ((tempCexp / MaxExp) * 100);
            // The clamp is needed because exp can pass getExp(level) after ExpUP raises LevelUp
            // and before a renderer adds the level. The lower end is not clamped.
            if (percent > 100) {
                percent = 100;
            }
            // The bar background (image 6) is placed at offset 42/152, and the bar itself is
            // placed one pixel further in, at 43/153. The UT.PERCENT result, built from 0, 74 and
            // percent, is passed to the clip call.
            UG.DrawImageScale(m_ImgIFCard[6], x + 1 + (int) (42 * tscale), y + (int) (152 * tscale), tscale, tscale);
            //EXP
            UG.DrawSetClipScale(m_ImgIFCard[5], x + 1 + (int) (43 * tscale), y + (int) (153 * tscale), 0, 0, UT.PERCENT(0, 74, percent), 5, tscale, tscale);
            //枠色上
            UG.DrawFrameEXScale(m_ImgIFCard[4], x + 1 + (int) (30 * tscale), y + (int) (5 * tscale), 66, 13, 1, 0, tscale, tscale);
            //使用を表示
            if (CardUse) {
                // The used overlay covers the full face and is drawn before the star strip and
                // cost, so those two parts stay above it.
                UG.DrawImageScale(m_ImgIFCard[99], x + 1, y, tscale, tscale);
            }
            //stars
            UG.DrawFrameEXScale(m_ImgIFCard[9], x + 1 + (int) (21 * tscale), y + (int) (28 * tscale), 46, 11, 1, 0, tscale, tscale);
            //コスト数字描く
            UG.SetColor(0, 0, 0);
            // The cost goes to ATMethod.DrawNumByRightWithLeft anchored at x + 116 with image 89
            // as its extra image. It is bracketed by UG.SetColor(0, 0, 0) and UG.SetColorDefault
            // so that later parts use the default colour.
            ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) (x + 1 + 115 * tscale), y + (int) (60 * tscale), cost, m_ImgIFCard[89], 0, 0, tscale);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();

        } else {
            // Reward classes 7 to 10 take indices 1 to 4 of CardImage, and class 11 uses images 93
            // to 96. Any other class of 7 or more draws nothing.
            if (card_class == 7) {
                //ゴールドカード図柄
                UG.DrawFrameEX(CardImage, x + 1, y, 125, 165, 4, 1);
                // The amount uses the separate number image, anchored at x + 66, y + 146, below
                // the picture.
                UGPLUS.DrawNumByCenter(number, 15, 16, 15, x + 1 + 65, y + 146, gold);
            } else if (card_class == 8) {
                //ダイヤカード図柄
                UG.DrawFrameEX(CardImage, x + 1, y, 125, 165, 4, 2);
                UGPLUS.DrawNumByCenter(number, 15, 16, 15, x + 1 + 65, y + 146, cash);
            } else if (card_class == 9) {
                //マジックストーンカード図柄
                UG.DrawFrameEX(CardImage, x + 1, y, 125, 165, 4, 3);
                UGPLUS.DrawNumByCenter(number, 15, 16, 15, x + 1 + 65, y + 146, magicstone);
            } else if (card_class == 10) {
                //mysteryカード
                UG.DrawFrameEX(CardImage, x + 1, y, 125, 165, 4, 4);
            } else if (card_class == 11) {
                // The class-11 face is composed from three layers: base image 93, pillar image 95
                // at offset 11/119, and picture image 94 at 18/39.
                UG.DrawImage(m_ImgIFCard[93], x + 1, y);
                //柱
                UG.DrawImage(m_ImgIFCard[95], x + 1 + 11, y + 119);

                // Friendship below 120 selects picture index 0, and 120 or more selects index 2.
                // So 119 shows index 0 and 120 shows index 2.
                if (friendship < 120) {
                    UG.DrawFrameEX(m_ImgIFCard[94], x + 1 + 18, y + 39, 89, 79, 1, 0);
                } else {
                    UG.DrawFrameEX(m_ImgIFCard[94], x + 1 + 18, y + 39, 89, 79, 1, 2);
                }

                // Writes the friendship value with the tag "test" to the Android error log on
                // every draw of a class-11 face.
                Log.e("test", "friendship" + friendship);
                // The friendship number is anchored at x + 64, y + 136, with image 96 as its extra
                // image.
                UGPLUS.DrawNumByCenterWithLeftFrameEX(m_ImgIFCard[10], 10, 12, 10, x + 1 + 63, y + 136, friendship, m_ImgIFCard[96], 26, 20, 4, 5, 0, 4);
            }
        }
    }

    /**
     * Draws the card with its centre at toCx and its top at toCy, scaled by move_scale, and
     * applies one pending change chosen by type. Types 0–2 reset defence to defbase, 4–6 reset
     * attack to attbase, 8–10 reset speed to spdbase, and 11–13 set star to starUp. Any other type
     * changes nothing and draws the plain card. When called once per animation frame, the
     * assignment and UsaveCard.save repeat on every frame.
     */
    public void DrawCardToMove(UG_IMG[] m_ImgIFCard, float move_scale, int toCx, int toCy, int type, boolean starchange) {
        // Each flag stays true unless its stat is being changed in this call. A false flag
        // replaces the normal number with the resized one chosen further down, or with nothing.
        boolean dep = true;
        boolean att = true;
        boolean spd = true;
        boolean starv = true;
        //ステータス強化
        if (type >= 0 && type <= 2) {
            defence = defbase;
            dep = false;
            // UsaveCard.save is called only after the new value is assigned, so it sees the reset
            // stat.
            UsaveCard.save(UG.gContext);
        }

        if (type >= 4 && type <= 6) {
            attack = attbase;
            att = false;
            UsaveCard.save(UG.gContext);
        }

        if (type >= 8 && type <= 10) {
            speed = spdbase;
            spd = false;
            UsaveCard.save(UG.gContext);
        }

        // Unlike the stat branches, this one writes a value prepared elsewhere. setSeichou must
        // have set starUp first, otherwise star becomes starUp's default of 0.
        if (type >= 11 && type <= 13) {
            star = starUp;
            starv = false;
            UsaveCard.save(UG.gContext);
        }

        //枠
        UG.DrawFrameEXScale(m_ImgIFCard[0], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2), 125, 165, 4, 0, move_scale, move_scale);

        //装飾
        UG.DrawImageScale(m_ImgIFCard[100], (int) (toCx - 125 * move_scale / 2 + 5 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), move_scale, move_scale);
        // The x anchor of every part is toCx − 62.5 × move_scale, truncated. The y term subtracts
        // and re-adds (int)(165 × move_scale / 2), which cancels, so the top anchor is toCy. For
        // example, with move_scale 0.5 and toCx 200, the x anchor is 168.
        UG.DrawImageScale(m_ImgIFCard[100], (int) (toCx - 125 * move_scale / 2 + 105 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), move_scale, move_scale);

        // Same cap badge index as in DrawCard. This renderer places the badge at offset 5, beside
        // the attribute.
        int max = (MaxLv[card_class] + star * 10) / 10 - 1;
        UG.DrawFrameEXScale(m_ImgIFCard[106], (int) (toCx - 125 * move_scale / 2 + 5 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), 17, 14, 9, max, move_scale, move_scale);

        // Attribute[card_class][card_Index] requires card_class 0–5 and card_Index below the
        // length of its row (8, 16, 7, 7, 7 or 7).
        UG.DrawFrameEXScale(m_ImgIFCard[97], (int) (toCx - 125 * move_scale / 2 + 5 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), 16, 14, 4, Attribute[card_class][card_Index], move_scale, move_scale);
        //装飾テーブル
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (31 * move_scale), 29, 9, 1, 0, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (63 * move_scale), 29, 9, 1, 1, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (89 * move_scale), 29, 9, 1, 2, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (115 * move_scale), 29, 9, 1, 3, move_scale, move_scale);
//絵
        UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], (int) (toCx - 125 * move_scale / 2 + (int) (-20 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (2 * move_scale), 128, 128, 8, card_Index * 4 + star, move_scale, move_scale);
//ステータス
        UG.SetColor(69, 29, 19);
        //防御
        if (dep) {
            // With no change pending for defence, the number uses move_scale alone.
            ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale, move_scale, defence);
        } else {
            //強化を増えたか？減ったか？
            if (type == 2) {
                // Type 2 passes 1.1 next to move_scale, and type 1 passes 0.8. The y shift 7 − 7 ×
                // k keeps the point 7 pixels below the unscaled top in place: 1.1 moves the number
                // up 0.7, and 0.8 moves it down 1.4. Type 0 resets defence but shows no defence
                // number.
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale + 7 - (7 * 1.1)), move_scale, 1.1f, defence);
            }
            if (type == 1) {
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale + 7 - (7 * 0.8)), move_scale, 0.8f, defence);
            }
        }
        //攻撃
        if (att) {
            ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale, move_scale, attack);
        } else {
            //強化を増えたか？減ったか？
            if (type == 5) {
                // For attack the pairing is reversed relative to defence: type 5 uses 0.8 and type
                // 6 uses 1.1. Type 4 resets attack and shows no attack number.
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale + 7 - (7 * 0.8)), move_scale, 0.8f, attack);
            }
            if (type == 6) {
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale + 7 - (7 * 1.1)), move_scale, 1.1f, attack);
            }
        }
        //スピード
        if (spd) {
            ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale, move_scale, speed);
        } else {
            //強化を増えたか？減ったか？
            if (type == 9) {
                // Speed follows attack: type 9 uses 0.8 and type 10 uses 1.1. Type 8 resets speed
                // and shows none.
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale + 7 - (7 * 0.8)), move_scale, 0.8f, speed);
            }
            if (type == 10) {
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale + 7 - (7 * 1.1)), move_scale, 1.1f, speed);
            }
        }
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
        //名前
        int[] cards = new int[6];
        // Same prefix sum over the Status array lengths as in DrawCard, added to card_Index to
        // give the name index.
        int cardnamenum = 0;
        cards[0] = Status.BattleNormalCard.length;
        cards[1] = Status.battleMagicCard.length;
        cards[2] = Status.battleRareCard.length;
        cards[3] = Status.battleEpicCard.length;
        cards[4] = Status.battleUniqCard.length;
        cards[5] = Status.battleLegendCard.length;
        for (int i = 0; i < card_class; i++) {
            cardnamenum += cards[i];
        }
        UG.DrawFrameEXScale(m_ImgIFCard[11], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (129 * move_scale), 88, 12, 1, cardnamenum + card_Index, move_scale, move_scale);
        //レベル
        UG.DrawFrameEXScale(m_ImgIFCard[7], (int) (toCx - 125 * move_scale / 2 + (int) (7 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 15, 9, 1, 0, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[87], (int) (toCx - 125 * move_scale / 2 + (int) (23 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 8, 9, 10, level / 10, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[87], (int) (toCx - 125 * move_scale / 2 + (int) (31 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 8, 9, 10, level % 10, move_scale, move_scale);
        //EXP初期化
        float tempCexp = (exp - getExp(level - 1));
        float MaxExp = (getExp(level) - getExp(level - 1));
        // The same percentage as DrawCard. The level used here is still the pre-increment value,
        // because LevelUp is consumed further down.
        int percent = (int) ((tempCexp / MaxExp) * 100);
        if (percent > 100) {
            percent = 100;
        }
        UG.DrawImageScale(m_ImgIFCard[6], (int) (toCx - 125 * move_scale / 2 + (int) (42 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (152 * move_scale), move_scale, move_scale);
        //EXP
        if (LevelUp) {
            // While a level-up is pending, UG.SetColor receives 10000 for each channel before the
            // bar, and UG.SetColorDefault follows the bar. shownumber counts these frames.
            UG.SetColor(10000.0f, 10000.0f, 10000.0f);
            shownumber++;
        }
        UG.DrawSetClipScale(m_ImgIFCard[5], (int) (toCx - 125 * move_scale / 2 + (int) (43 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (153 * move_scale), 0, 0, UT.PERCENT(0, 74, percent), 5, move_scale, move_scale);
        UG.SetColorDefault();
        //枠色上
        UG.DrawFrameEXScale(m_ImgIFCard[4], (int) (toCx - 125 * move_scale / 2 + (int) (30 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), 66, 13, 1, card_class, move_scale, move_scale);
        //使用を表示
        if (CardUse) {
            UG.DrawImageScale(m_ImgIFCard[99], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2), move_scale, move_scale);
        }
        //stars
        if (starv) {
            // With no star change, the strip uses index star. Type 12 passes 0.8 as both scales
            // with a y shift of 5 − 4.4 = 0.6. Type 13 passes 1.1 with a shift of 5 − 6.05 =
            // −1.05. Type 11 sets star but shows no strip.
            UG.DrawFrameEXScale(m_ImgIFCard[9], (int) (toCx - 125 * move_scale / 2 + (int) (21 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (28 * move_scale), 46, 11, 1, star, move_scale, move_scale);
        } else {
            //強化を増えたか？減ったか？
            if (type == 12) {
                UG.DrawFrameEXScale(m_ImgIFCard[9], (int) (toCx - 125 * move_scale / 2 + (int) (21 * move_scale)), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (28 * move_scale) + 5 - 4.4), 46, 11, 1, star, 0.8f, 0.8f);
            }
            if (type == 13) {
                UG.DrawFrameEXScale(m_ImgIFCard[9], (int) (toCx - 125 * move_scale / 2 + (int) (21 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (28 * move_scale + 5 - 6.050000000000001), 46, 11, 1, star, 1.1f, 1.1f);
            }
        }

        //LevelUP
        if (LevelUp) {
            // LevelUp is consumed after the level digits and bar have used the old level, so the
            // new level appears on the next frame. Each flag raised by ExpUP adds exactly one
            // level here.
            LevelUp = false;
            level++;
        }
        //コスト数字描く
        UG.SetColor(0, 0, 0);
        // The cost is anchored at the truncated x anchor plus 115 × move_scale, in the same colour
        // bracket as DrawCard.
        ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) ((int) (toCx - 125 * move_scale / 2) + 115 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (60 * move_scale), cost, m_ImgIFCard[89], 0, 0, move_scale);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
    }

    /**
     * Move renderer for stat growth. For type 0–2, 4–6 or 8–10, the matching stat is recomputed
     * from its base and the current level instead of being reset to the base. For example, attbase
     * 80 at level 5 gives (int)(80 × 1.2) = 96. There is no star branch, so type 11–13 draws the
     * plain card.
     */
    public void DrawCardToMove(UG_IMG[] m_ImgIFCard, float move_scale, int toCx, int toCy, int type) {
        boolean dep = true;
        boolean att = true;
        boolean spd = true;
//ステータス強化
        if (type >= 0 && type <= 2) {
            // The cast truncates: defbase 33 at level 4 gives 33 × 1.15 = 37.95, which becomes 37.
            // level is read before any pending LevelUp is consumed later in this call, so a
            // level-up raises the stat only on the following frame.
            defence = (int) (defbase * (1.0 + (level - 1) * 0.05));
            dep = false;
            UsaveCard.save(UG.gContext);
        }

        if (type >= 4 && type <= 6) {
            attack = (int) (attbase * (1.0 + (level - 1) * 0.05));
            att = false;
            UsaveCard.save(UG.gContext);
        }

        if (type >= 8 && type <= 10) {
            speed = (int) (spdbase * (1.0 + (level - 1) * 0.05));
            spd = false;
            UsaveCard.save(UG.gContext);
        }

//枠
        UG.DrawFrameEXScale(m_ImgIFCard[0], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2), 125, 165, 4, 0, move_scale, move_scale);
//装飾
        UG.DrawImageScale(m_ImgIFCard[100], (int) (toCx - 125 * move_scale / 2 + 5 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), move_scale, move_scale);
        UG.DrawImageScale(m_ImgIFCard[100], (int) (toCx - 125 * move_scale / 2 + 105 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), move_scale, move_scale);
        int max = (MaxLv[card_class] + star * 10) / 10 - 1;
        // Here the cap badge is placed at offset 103; the six-argument overload places it at
        // offset 5.
        UG.DrawFrameEXScale(m_ImgIFCard[106], (int) (toCx - 125 * move_scale / 2 + 103 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), 17, 14, 9, max, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[97], (int) (toCx - 125 * move_scale / 2 + 5 * move_scale), (int) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 5 * move_scale), 16, 14, 4, Attribute[card_class][card_Index], move_scale, move_scale);
//装飾テーブル
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (31 * move_scale), 29, 9, 1, 0, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (63 * move_scale), 29, 9, 1, 1, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (89 * move_scale), 29, 9, 1, 2, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (115 * move_scale), 29, 9, 1, 3, move_scale, move_scale);
//絵
        UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], (int) (toCx - 125 * move_scale / 2 + (int) (-20 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (2 * move_scale), 128, 128, 8, card_Index * 4 + star, move_scale, move_scale);
//ステータス
        UG.SetColor(69, 29, 19);
//防御
        if (dep) {
            ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale, move_scale, defence);
        } else {
//強化を増えたか？減ったか？
            if (type == 2) {
                // The same 1.1 / 0.8 resizing and 7 − 7 × k centring as the six-argument overload.
                // The number shown is the freshly grown value.
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale + 7 - (7 * 1.1)), move_scale, 1.1f, defence);
            }
            if (type == 1) {
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale + 7 - (7 * 0.8)), move_scale, 0.8f, defence);
            }
        }
//攻撃
        if (att) {
            ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale, move_scale, attack);
        } else {
//強化を増えたか？減ったか？
            if (type == 5) {
                // Attack uses 0.8 for type 5 and 1.1 for type 6, the reverse of the defence
                // pairing.
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale + 7 - (7 * 0.8)), move_scale, 0.8f, attack);
            }
            if (type == 6) {
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale + 7 - (7 * 1.1)), move_scale, 1.1f, attack);
            }
        }
//スピード
        if (spd) {
            ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale, move_scale, speed);
        } else {
//強化を増えたか？減ったか？
            if (type == 9) {
                // Speed follows attack: 0.8 for type 9 and 1.1 for type 10. Types 0, 4 and 8 grow
                // the stat but show no number for it.
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale + 7 - (7 * 0.8)), move_scale, 0.8f, speed);
            }
            if (type == 10) {
                ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, (float) (toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale + 7 - (7 * 1.1)), move_scale, 1.1f, speed);
            }
        }
//文字色はデフォルトに戻る
        UG.SetColorDefault();
//名前
        int[] cards = new int[6];
        int cardnamenum = 0;
        cards[0] = Status.BattleNormalCard.length;
        cards[1] = Status.battleMagicCard.length;
        cards[2] = Status.battleRareCard.length;
        cards[3] = Status.battleEpicCard.length;
        cards[4] = Status.battleUniqCard.length;
        cards[5] = Status.battleLegendCard.length;
        for (int i = 0; i < card_class; i++) {
            cardnamenum += cards[i];
        }
        // The name index is the lower-class total plus card_Index, the same as in the other
        // renderers.
        UG.DrawFrameEXScale(m_ImgIFCard[11], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (129 * move_scale), 88, 12, 1, cardnamenum + card_Index, move_scale, move_scale);
//レベル
        UG.DrawFrameEXScale(m_ImgIFCard[7], (int) (toCx - 125 * move_scale / 2 + (int) (7 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 15, 9, 1, 0, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[87], (int) (toCx - 125 * move_scale / 2 + (int) (23 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 8, 9, 10, level / 10, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[87], (int) (toCx - 125 * move_scale / 2 + (int) (31 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 8, 9, 10, level % 10, move_scale, move_scale);
//EXP初期化
        float tempCexp = (exp - getExp(level - 1));
        float MaxExp = (getExp(level) - getExp(level - 1));
        int percent = (int) ((tempCexp / MaxExp) * 100);
        if (percent > 100) {
            percent = 100;
        }
        UG.DrawImageScale(m_ImgIFCard[6], (int) (toCx - 125 * move_scale / 2 + (int) (42 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (152 * move_scale), move_scale, move_scale);
//EXP
        if (LevelUp) {
            // The pending-level-up colour and the shownumber count, the same as in the
            // six-argument overload.
            UG.SetColor(10000.0f, 10000.0f, 10000.0f);
            shownumber++;
        }
        UG.DrawSetClipScale(m_ImgIFCard[5], (int) (toCx - 125 * move_scale / 2 + (int) (43 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (153 * move_scale), 0, 0, UT.PERCENT(0, 74, percent), 5, move_scale, move_scale);
        UG.SetColorDefault();
//枠色上
        UG.DrawFrameEXScale(m_ImgIFCard[4], (int) (toCx - 125 * move_scale / 2 + (int) (30 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), 66, 13, 1, card_class, move_scale, move_scale);
//使用を表示
        if (CardUse) {
            UG.DrawImageScale(m_ImgIFCard[99], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2), move_scale, move_scale);
        }
//stars
        UG.DrawFrameEXScale(m_ImgIFCard[9], (int) (toCx - 125 * move_scale / 2 + (int) (21 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (28 * move_scale), 46, 11, 1, star, move_scale, move_scale);
//LevelUP
        if (LevelUp) {
            // Consumes the flag after the old level has been shown. The stat growth above does not
            // yet reflect the new level.
            LevelUp = false;
            level++;
        }
//コスト数字描く
        UG.SetColor(0, 0, 0);
        ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) ((int) (toCx - 125 * move_scale / 2) + 115 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (60 * move_scale), cost, m_ImgIFCard[89], 0, 0, move_scale);
//文字色はデフォルトに戻る
        UG.SetColorDefault();

    }

    /**
     * Recomputes x and y from the fixed origin and target on every call, so an increasing per
     * moves the card along one path without accumulating earlier steps. Only UTPLUS.PERCENT,
     * fromx/fromy, tox/toy and per decide the result.
     */
    public void MoveCard(int per) {
        x = UTPLUS.PERCENT(fromx, tox, per);
        y = UTPLUS.PERCENT(fromy, toy, per);
    }

    /**
     * Passes the same 125 × 165 box at x + 1, y that DrawCard uses to UG.DrawFillRect, with 0xfe
     * for each channel and the caller's alpha.
     */
    public void DrawCardWhite(int alpha) {
        UG.DrawFillRect(x + 1, y, 125, 165, 0xfe, 0xfe, 0xfe, alpha);
    }

    /**
     * DrawCard shifted by tx, ty. The fields x and y are not changed, so the shift applies only to
     * this call. The reward branch applies the same shift to the picture and the amount.
     */
    public void DrawCard(UG_IMG CardImage, UG_IMG[] m_ImgIFCard, UG_IMG number, int tx, int ty) {
        if (card_class < 7) {
            float tscale = 1.0f;
            // 枠
            UG.DrawFrameEXScale(m_ImgIFCard[0], x + 1 + tx, y + ty, 125, 165, 4, 0, tscale, tscale);
            //装飾
            UG.DrawImageScale(m_ImgIFCard[100], x + 1 + 5 + tx, y + 5 + ty, tscale, tscale);
            UG.DrawImageScale(m_ImgIFCard[100], x + 1 + 105 + tx, y + 5 + ty, tscale, tscale);
            // The badge index formula is the same as in DrawCard; only the anchor gains tx and ty.
            int max = (MaxLv[card_class] + star * 10) / 10 - 1;
            UG.DrawFrameEXScale(m_ImgIFCard[106], x + 1 + 103 + tx, y + 5 + ty, 17, 14, 9, max, tscale, tscale);
            //属性色
            UG.DrawFrameEXScale(m_ImgIFCard[97], x + 1 + 5 + tx, y + 5 + ty, 16, 14, 4, Attribute[card_class][card_Index], tscale, tscale);
            //装飾テーブル
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 31 + ty, 29, 9, 1, 0, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 63 + ty, 29, 9, 1, 1, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 89 + ty, 29, 9, 1, 2, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 115 + ty, 29, 9, 1, 3, tscale, tscale);
            //絵
            UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], x + 1 + tx + (int) (-20 * tscale), y + ty + (int) (2 * tscale), 128, 128, 8, card_Index * 4 + star, tscale, tscale);
            //ステータス
            UG.SetColor(69, 29, 19);
            //防御
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + tx + 115 * tscale, y + ty + 73 * tscale, tscale, defence);
            //攻撃
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + tx + 115 * tscale, y + ty + 99 * tscale, tscale, attack);
            //スピード
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + tx + 115 * tscale, y + ty + 125 * tscale, tscale, speed);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
            //名前
            int[] cards = new int[6];
            int cardnamenum = 0;
            cards[0] = Status.BattleNormalCard.length;
            cards[1] = Status.battleMagicCard.length;
            cards[2] = Status.battleRareCard.length;
            cards[3] = Status.battleEpicCard.length;
            cards[4] = Status.battleUniqCard.length;
            cards[5] = Status.battleLegendCard.length;
            for (int i = 0; i < card_class; i++) {
                cardnamenum += cards[i];
            }
            // The name strip here gains tx and the one-pixel step. The label and digits that
            // follow add ty to y and take x + 1 as the x anchor.
            UG.DrawFrameEXScale(m_ImgIFCard[11], x + 1 + tx, y + ty + (int) (129 * tscale), 88, 12, 1, cardnamenum + card_Index, tscale, tscale);
            //レベル
            UG.DrawFrameEXScale(m_ImgIFCard[7], x + 1 + (int) (7 * tscale), y + ty + (int) (151 * tscale), 15, 9, 1, 0, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[87], x + 1 + (int) (23 * tscale), y + ty + (int) (151 * tscale), 8, 9, 10, level / 10, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[87], x + 1 + (int) (31 * tscale), y + ty + (int) (151 * tscale), 8, 9, 10, level % 10, tscale, tscale);
            //EXP初期化
            float tempCexp = (exp - getExp(level - 1));
            float MaxExp = (getExp(level) - getExp(level - 1));
            int percent = (int) ((tempCexp / MaxExp) * 100);
            if (percent > 100) {
                percent = 100;
            }
            UG.DrawImageScale(m_ImgIFCard[6], x + 1 + tx + (int) (42 * tscale), y + ty + (int) (152 * tscale), tscale, tscale);

//EXP
            UG.DrawSetClipScale(m_ImgIFCard[5], x + 1 + tx + (int) (43 * tscale), y + ty + (int) (153 * tscale), 0, 0, UT.PERCENT(0, 74, percent), 5, tscale, tscale);
            //枠色上
            UG.DrawFrameEXScale(m_ImgIFCard[4], x + 1 + tx + (int) (30 * tscale), y + ty + (int) (5 * tscale), 66, 13, 1, 0, tscale, tscale);

            if (CardUse) {
//使用を表示
                UG.DrawImageScale(m_ImgIFCard[99], x + 1 + tx, y + ty, tscale, tscale);
            }
            //stars
            UG.DrawFrameEXScale(m_ImgIFCard[9], x + 1 + tx + (int) (21 * tscale), y + ty + (int) (28 * tscale), 46, 11, 1, 0, tscale, tscale);
            //コスト数字描く
            UG.SetColor(0, 0, 0);
            // The cost is anchored at x + 116 + tx, cast to int after the float sum.
            ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) (x + 1 + tx + 115 * tscale), y + ty + (int) (60 * tscale), cost, m_ImgIFCard[89], 0, 0, tscale);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();

        } else {
            // Reward faces take CardImage indices 1 to 4 for classes 7 to 10, shifted by tx and
            // ty.
            if (card_class == 7) {
                //ゴールドカード図柄
                UG.DrawFrameEX(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 1);
                // The gold amount is anchored at x + 66 + tx, y + 146 + ty.
                UGPLUS.DrawNumByCenter(number, 15, 16, 15, x + 1 + 65 + tx, y + 146 + ty, gold);
            } else if (card_class == 8) {
                //ダイヤカード図柄
                UG.DrawFrameEX(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 2);
                UGPLUS.DrawNumByCenter(number, 15, 16, 15, x + 1 + 65 + tx, y + 146 + ty, cash);
            } else if (card_class == 9) {
                //マジックストーンカード図柄
                UG.DrawFrameEX(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 3);
                UGPLUS.DrawNumByCenter(number, 15, 16, 15, x + 1 + 65 + tx, y + 146 + ty, magicstone);
            } else if (card_class == 10) {
                //mysteryカード
                UG.DrawFrameEX(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 4);
            } else if (card_class == 11) {
                UG.DrawImage(m_ImgIFCard[93], x + 1 + tx, y + ty);
                //柱
                UG.DrawImage(m_ImgIFCard[95], x + 1 + 11 + tx, y + 119 + ty);

                if (friendship < 120) {
                    UG.DrawFrameEX(m_ImgIFCard[94], x + 1 + 18 + tx, y + 39 + ty, 89, 79, 1, 0);
                } else {
                    UG.DrawFrameEX(m_ImgIFCard[94], x + 1 + 18 + tx, y + 39 + ty, 89, 79, 1, 2);
                }

                Log.e("test", "friendship" + friendship);
                UGPLUS.DrawNumByCenterWithLeftFrameEX(m_ImgIFCard[10], 10, 12, 10, x + 1 + 63 + tx, y + 136 + ty, friendship, m_ImgIFCard[96], 26, 20, 4, 5, 0, 4);
            }
        }
    }

    /**
     * DrawCard with a caller-given scale. The frame, ornaments, badge, attribute and table keep
     * unscaled offsets from x + 1 + tx. The art, numbers, name, level, bar, top band, used
     * overlay, star strip and cost use offsets multiplied by tscale. The reward faces scale both
     * their pictures and their amount offsets.
     */
    public void DrawCardScale(final UG_IMG CardImage, final UG_IMG[] m_ImgIFCard, final UG_IMG number, int tx, int ty, float tscale) {
        if (card_class < 7) {
            // 枠
            UG.DrawFrameEXScale(m_ImgIFCard[0], x + 1 + tx, y + ty, 125, 165, 4, 0, tscale, tscale);
            //装飾
            UG.DrawImageScale(m_ImgIFCard[100], x + 1 + 5 + tx, y + 5 + ty, tscale, tscale);
            UG.DrawImageScale(m_ImgIFCard[100], x + 1 + 105 + tx, y + 5 + ty, tscale, tscale);
            int max = (MaxLv[card_class] + star * 10) / 10 - 1;
            // The badge offset 103 is not multiplied by tscale, unlike the art and numbers.
            UG.DrawFrameEXScale(m_ImgIFCard[106], x + 1 + 103 + tx, y + 5 + ty, 17, 14, 9, max, tscale, tscale);
            //属性色
            UG.DrawFrameEXScale(m_ImgIFCard[97], x + 1 + 5 + tx, y + 5 + ty, 16, 14, 4, Attribute[card_class][card_Index], tscale, tscale);
            //装飾テーブル
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 31 + ty, 29, 9, 1, 0, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 63 + ty, 29, 9, 1, 1, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 89 + ty, 29, 9, 1, 2, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[101], x + 1 + 88 + tx, y + 115 + ty, 29, 9, 1, 3, tscale, tscale);
            //絵
            UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], x + 1 + tx + (int) (-20 * tscale), y + ty + (int) (2 * tscale), 128, 128, 8, card_Index * 4 + star, tscale, tscale);

            //ステータス
            UG.SetColor(69, 29, 19);
            //防御
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + tx + 115 * tscale, y + ty + 73 * tscale, tscale, defence);
            //攻撃
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + tx + 115 * tscale, y + ty + 99 * tscale, tscale, attack);
            //スピード
            ATMethod.drawNumBer(m_ImgIFCard[10], x + 1 + tx + 115 * tscale, y + ty + 125 * tscale, tscale, speed);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
            //名前
            int[] cards = new int[6];
            int cardnamenum = 0;
            cards[0] = Status.BattleNormalCard.length;
            cards[1] = Status.battleMagicCard.length;
            cards[2] = Status.battleRareCard.length;
            cards[3] = Status.battleEpicCard.length;
            cards[4] = Status.battleUniqCard.length;
            cards[5] = Status.battleLegendCard.length;
            for (int i = 0; i < card_class; i++) {
                cardnamenum += cards[i];
            }
            UG.DrawFrameEXScale(m_ImgIFCard[11], x + 1 + tx, y + ty + (int) (129 * tscale), 88, 12, 1, cardnamenum + card_Index, tscale, tscale);
            //レベル
            UG.DrawFrameEXScale(m_ImgIFCard[7], x + 1 + tx + (int) (7 * tscale), y + ty + (int) (151 * tscale), 15, 9, 1, 0, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[87], x + 1 + tx + (int) (23 * tscale), y + ty + (int) (151 * tscale), 8, 9, 10, level / 10, tscale, tscale);
            UG.DrawFrameEXScale(m_ImgIFCard[87], x + 1 + tx + (int) (31 * tscale), y + ty + (int) (151 * tscale), 8, 9, 10, level % 10, tscale, tscale);
            //EXP初期化
            float tempCexp = (exp - getExp(level - 1));
            float MaxExp = (getExp(level) - getExp(level - 1));
            int percent = (int) ((tempCexp / MaxExp) * 100);
            if (percent > 100) {
                percent = 100;
            }
            UG.DrawImageScale(m_ImgIFCard[6], x + 1 + tx + (int) (42 * tscale), y + ty + (int) (152 * tscale), tscale, tscale);


            //EXP
            UG.DrawSetClipScale(m_ImgIFCard[5], x + 1 + tx + (int) (43 * tscale), y + ty + (int) (153 * tscale), 0, 0, UT.PERCENT(0, 74, percent), 5, tscale, tscale);
            //枠色上
            UG.DrawFrameEXScale(m_ImgIFCard[4], x + 1 + tx + (int) (30 * tscale), y + ty + (int) (5 * tscale), 66, 13, 1, 0, tscale, tscale);
            //使用を表示
            if (CardUse) {
                UG.DrawImageScale(m_ImgIFCard[99], x + 1 + tx, y + ty, tscale, tscale);
            }
            //stars
            UG.DrawFrameEXScale(m_ImgIFCard[9], x + 1 + tx + (int) (21 * tscale), y + ty + (int) (28 * tscale), 46, 11, 1, 0, tscale, tscale);
            //コスト数字描く
            UG.SetColor(0, 0, 0);
            ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) (x + 1 + tx + 115 * tscale), y + ty + (int) (60 * tscale), cost, m_ImgIFCard[89], 0, 0, tscale);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();

        } else {
            if (card_class == 7) {
                //ゴールドカード図柄
                UG.DrawFrameEXScale(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 1, tscale, tscale);
                // The amount anchor is x + 1 + tx + (int)(65 × tscale). For example, tscale 0.8
                // gives an offset of 52 instead of 65.
                UGPLUS.DrawNumByCenterWithScale(number, 15, 16, 15, x + 1 + tx + (int) (65 * tscale), y + ty + (int) (146 * tscale), tscale, tscale, gold);
            } else if (card_class == 8) {
                //ダイヤカード図柄
                UG.DrawFrameEXScale(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 2, tscale, tscale);
                UGPLUS.DrawNumByCenterWithScale(number, 15, 16, 15, x + 1 + tx + (int) (65 * tscale), y + ty + (int) (146 * tscale), tscale, tscale, cash);
            } else if (card_class == 9) {
                //マジックストーンカード図柄
                UG.DrawFrameEXScale(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 3, tscale, tscale);
                UGPLUS.DrawNumByCenterWithScale(number, 15, 16, 15, x + 1 + tx + (int) (65 * tscale), y + ty + (int) (146 * tscale), tscale, tscale, magicstone);
            } else if (card_class == 10) {
                //mysteryカード
                UG.DrawFrameEXScale(CardImage, x + 1 + tx, y + ty, 125, 165, 4, 4, tscale, tscale);
            } else if (card_class == 11) {
                // The class-11 base image takes y without ty, while the pillar, picture and number
                // add ty.
                UG.DrawImageScale(m_ImgIFCard[93], x + 1 + tx, y, tscale, tscale);
                //柱
                UG.DrawImageScale(m_ImgIFCard[95], x + 1 + tx + (int) (11 * tscale), y + ty + (int) (119 * tscale), tscale, tscale);

                if (friendship < 120) {
                    UG.DrawFrameEXScale(m_ImgIFCard[94], x + 1 + tx + (int) (18 * tscale), y + ty + (int) (39 * tscale), 89, 79, 1, 0, tscale, tscale);
                } else {
                    UG.DrawFrameEXScale(m_ImgIFCard[94], x + 1 + tx + (int) (18 * tscale), y + ty + (int) (39 * tscale), 89, 79, 1, 2, tscale, tscale);
                }

                Log.e("test", "friendship" + friendship);
                UGPLUS.DrawNumByCenterWithLeftFrameEX(m_ImgIFCard[10], 10, 12, 10, x + 1 + tx + (int) (63 * tscale), y + ty + (int) (136 * tscale), friendship, m_ImgIFCard[96], 26, 20, 4, 5, 0, 4);
            }
        }
    }

    /**
     * The parts use two anchors. The frame, ornaments, badge, attribute, table, bar, used overlay
     * and cost are placed from the fields x and y. The art, stat numbers, level, top band and star
     * strip are placed from t_x and t_y, and the name strip takes x from the field and y from t_y.
     * Both anchors must describe the same position for the face to line up. card_class is not
     * checked, so this method needs a class from 0 to 5.
     */
    public void DrawCardScale(UG_IMG[] m_ImgIFCard, int t_x, int t_y, float t_Scalef) {

        // 枠
        UG.DrawFrameEXScale(m_ImgIFCard[0],
                x,
                y,
                125, 165, 4, 0, t_Scalef, t_Scalef);
        //装飾
        UG.DrawImageScale(m_ImgIFCard[100], x + 5, y + 5, t_Scalef, t_Scalef);
        UG.DrawImageScale(m_ImgIFCard[100], x + 105, y + 5, t_Scalef, t_Scalef);
        // The usual badge index. Here it is placed at x + 103 with no one-pixel step.
        int max = (MaxLv[card_class] + star * 10) / 10 - 1;
        UG.DrawFrameEXScale(m_ImgIFCard[106], x + 103, y + 5, 17, 14, 9, max, t_Scalef, t_Scalef);
        //属性色
        UG.DrawFrameEXScale(m_ImgIFCard[97], x + 5, y + 5, 16, 14, 4, Attribute[card_class][card_Index], t_Scalef, t_Scalef);
        //装飾テーブル
        UG.DrawFrameEXScale(m_ImgIFCard[101], x + 88, y + 31, 29, 9, 1, 0, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[101], x + 88,
                y + 63, 29, 9, 1, 1, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[101], x + 88,
                y + 89, 29, 9, 1, 2, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[101], x + 88,
                y + 115, 29, 9, 1, 3, t_Scalef, t_Scalef);
        //絵
        UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74],
                t_x + (int) (-20 * t_Scalef),
                t_y + (int) (2 * t_Scalef
                ),
                128, 128, 8, card_Index * 4 + star, t_Scalef, t_Scalef);
        //ステータス
        UG.SetColor(69, 29, 19);
        //防御
        ATMethod.drawNumBer(m_ImgIFCard[10],
                t_x + 115 * t_Scalef,
                t_y + 73 * t_Scalef,
                t_Scalef, defence);
        //攻撃
        ATMethod.drawNumBer(m_ImgIFCard[10],
                t_x + 115 * t_Scalef,
                t_y + 99 * t_Scalef,
                t_Scalef, attack);
        //スピード
        ATMethod.drawNumBer(m_ImgIFCard[10],
                t_x + 115 * t_Scalef,
                t_y + 125 * t_Scalef,
                t_Scalef, speed);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
        //名前
        int[] cards = new int[6];
        int cardnamenum = 0;
        cards[0] = Status.BattleNormalCard.length;
        cards[1] = Status.battleMagicCard.length;
        cards[2] = Status.battleRareCard.length;
        cards[3] = Status.battleEpicCard.length;
        cards[4] = Status.battleUniqCard.length;
        cards[5] = Status.battleLegendCard.length;
        for (int i = 0; i < card_class; i++) {
            cardnamenum += cards[i];
        }
        // The name strip mixes the field x with t_y + 129 × t_Scalef.
        UG.DrawFrameEXScale(m_ImgIFCard[11],
                x,
                t_y + (int) (129 * t_Scalef), 88, 12, 1, cardnamenum + card_Index, t_Scalef, t_Scalef);
        //レベル
        UG.DrawFrameEXScale(m_ImgIFCard[7],
                t_x + (int) (7 * t_Scalef),
                t_y + (int) (151 * t_Scalef),
                15, 9, 1, 0, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[87],
                t_x + (int) (23 * t_Scalef),
                t_y + (int) (151 * t_Scalef),
                8, 9, 10, level / 10, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[87],
                t_x + (int) (31 * t_Scalef),
                t_y + (int) (151 * t_Scalef),
                8, 9, 10, level % 10, t_Scalef, t_Scalef);
        //EXP初期化
        float tempCexp = (exp - getExp(level - 1));
        float MaxExp = (getExp(level) - getExp(level - 1));
        int percent = (int) ((tempCexp / MaxExp) * 100);
        if (percent > 100) {
            percent = 100;
        }
        // The bar background and bar use the field anchors with the one-pixel step and scaled
        // offsets.
        UG.DrawImageScale(m_ImgIFCard[6],
                x + 1 + (int) (42 * t_Scalef),
                y + (int) (152 * t_Scalef),
                t_Scalef, t_Scalef);
//EXP
        UG.DrawSetClipScale(m_ImgIFCard[5],
                x + 1 + (int) (43
                * t_Scalef),
                y + (int) (153 * t_Scalef),
                0, 0, UT.PERCENT(0, 74, percent), 5, t_Scalef, t_Scalef);
        //枠色上
        UG.DrawFrameEXScale(m_ImgIFCard[4],
                t_x + (int) (30 * t_Scalef),
                t_y + (int) (5 * t_Scalef),
                66, 13, 1, 0, t_Scalef, t_Scalef);
        //使用を表示
        if (CardUse) {
            UG.DrawImageScale(m_ImgIFCard[99],
                    x,
                    y,
                    t_Scalef, t_Scalef);
        }
        //stars
        UG.DrawFrameEXScale(m_ImgIFCard[9],
                t_x + (int) (21 * t_Scalef),
                t_y + (int) (28 * t_Scalef),
                46, 11, 1, 0, t_Scalef, t_Scalef);
        //コスト数字描く
        UG.SetColor(0, 0, 0);
        // The cost anchor x + 1 + 115 × t_Scalef comes from the field x, not t_x.
        ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10,
                (int) (x + 1 + 115 * t_Scalef),
                y + (int) (60 * t_Scalef),
                cost, m_ImgIFCard[89], 0, 0, t_Scalef);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();

    }

    /**
     * Every part is anchored on t_x and t_y, so the stored position is not used. The ornaments,
     * badge, attribute and table keep unscaled offsets (5, 105, 103, 88 and 31 to 115), while the
     * other parts scale with t_Scalef. There is no class guard, so card_class must be 0 to 5.
     */
    public void DrawCardxyScale(UG_IMG[] m_ImgIFCard, int t_x, int t_y, float t_Scalef) {

        // 枠
        UG.DrawFrameEXScale(m_ImgIFCard[0], t_x, t_y, 125, 165, 4, 0, t_Scalef, t_Scalef);
        //装飾
        UG.DrawImageScale(m_ImgIFCard[100], t_x + 5, t_y + 5, t_Scalef, t_Scalef);
        UG.DrawImageScale(m_ImgIFCard[100], t_x + 105, t_y + 5, t_Scalef, t_Scalef);
        int max = (MaxLv[card_class] + star * 10) / 10 - 1;
        // The badge index is (MaxLv + star × 10) / 10 − 1. For example, class 1 with no star gives
        // 20 / 10 − 1 = 1.
        UG.DrawFrameEXScale(m_ImgIFCard[106], t_x + 103, t_y + 5, 17, 14, 9, max, t_Scalef, t_Scalef);
        //属性色
        UG.DrawFrameEXScale(m_ImgIFCard[97], t_x + 5, t_y + 5, 16, 14, 4, Attribute[card_class][card_Index], t_Scalef, t_Scalef);
        //装飾テーブル
        UG.DrawFrameEXScale(m_ImgIFCard[101], t_x + 88, t_y + 31, 29, 9, 1, 0, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[101], t_x + 88, t_y + 63, 29, 9, 1, 1, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[101], t_x + 88, t_y + 89, 29, 9, 1, 2, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[101], t_x + 88, t_y + 115, 29, 9, 1, 3, t_Scalef, t_Scalef);
        //絵
        UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], t_x + (int) (-20 * t_Scalef), t_y + (int) (2 * t_Scalef), 128, 128, 8, card_Index * 4 + star, t_Scalef, t_Scalef);
        //ステータス
        UG.SetColor(69, 29, 19);
        //防御
        ATMethod.drawNumBer(m_ImgIFCard[10], t_x + 115 * t_Scalef, t_y + 73 * t_Scalef, t_Scalef, defence);
        //攻撃
        ATMethod.drawNumBer(m_ImgIFCard[10], t_x + 115 * t_Scalef, t_y + 99 * t_Scalef, t_Scalef, attack);
        //スピード
        ATMethod.drawNumBer(m_ImgIFCard[10], t_x + 115 * t_Scalef, t_y + 125 * t_Scalef, t_Scalef, speed);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
        //名前
        int[] cards = new int[6];
        int cardnamenum = 0;
        cards[0] = Status.BattleNormalCard.length;
        cards[1] = Status.battleMagicCard.length;
        cards[2] = Status.battleRareCard.length;
        cards[3] = Status.battleEpicCard.length;
        cards[4] = Status.battleUniqCard.length;
        cards[5] = Status.battleLegendCard.length;
        for (int i = 0; i < card_class; i++) {
            cardnamenum += cards[i];
        }
        // The name index is the lower-class total plus card_Index.
        UG.DrawFrameEXScale(m_ImgIFCard[11], t_x, t_y + (int) (129 * t_Scalef), 88, 12, 1, cardnamenum + card_Index, t_Scalef, t_Scalef);
        //レベル
        UG.DrawFrameEXScale(m_ImgIFCard[7], t_x + (int) (7 * t_Scalef), t_y + (int) (151 * t_Scalef), 15, 9, 1, 0, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[87], t_x + (int) (23 * t_Scalef), t_y + (int) (151 * t_Scalef), 8, 9, 10, level / 10, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[87], t_x + (int) (31 * t_Scalef), t_y + (int) (151 * t_Scalef), 8, 9, 10, level % 10, t_Scalef, t_Scalef);
        //EXP初期化
        float tempCexp = (exp - getExp(level - 1));
        float MaxExp = (getExp(level) - getExp(level - 1));
        int percent = (int) ((tempCexp / MaxExp) * 100);
        if (percent > 100) {
            percent = 100;
        }
        UG.DrawImageScale(m_ImgIFCard[6], t_x + (int) (42 * t_Scalef), t_y + (int) (152 * t_Scalef), t_Scalef, t_Scalef);
        //EXP
        UG.DrawSetClipScale(m_ImgIFCard[5], t_x + (int) (43 * t_Scalef), t_y + (int) (153 * t_Scalef), 0, 0, UT.PERCENT(0, 74, percent), 5, t_Scalef, t_Scalef);
        //枠色上
        UG.DrawFrameEXScale(m_ImgIFCard[4], t_x + (int) (30 * t_Scalef), t_y + (int) (5 * t_Scalef), 66, 13, 1, card_class, t_Scalef, t_Scalef);
        //使用を表示
        if (CardUse) {
            // The used overlay shares the t_x/t_y anchor with the frame.
            UG.DrawImageScale(m_ImgIFCard[99], t_x, t_y, t_Scalef, t_Scalef);
        }
        //stars
        UG.DrawFrameEXScale(m_ImgIFCard[9], t_x + (int) (21 * t_Scalef), t_y + (int) (28 * t_Scalef), 46, 11, 1, 0, t_Scalef, t_Scalef);
        //コスト数字描く
        UG.SetColor(0, 0, 0);
        // The cost is anchored at t_x + 115 × t_Scalef, truncated.
        ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) (t_x + 115 * t_Scalef), t_y + (int) (60 * t_Scalef), cost, m_ImgIFCard[89], 0, 0, t_Scalef);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
    }

    /**
     * Orders by t_drawY, then t_drawX. A card higher up returns −1 and a lower one returns 1. On
     * the same row the result is −1 when this card is strictly left of pivot and 0 otherwise. For
     * example, (10, 50) against (40, 50) gives −1, and (40, 50) against (10, 50) gives 0. Card
     * declares no interface, so callers call this method directly.
     */
    public int compareTo(Card pivot) {
        int rv = -1;
        // Only t_drawX and t_drawY are compared; x, y and the other fields have no effect.
        if (t_drawY < pivot.t_drawY) {
            rv = -1;
        } else if (t_drawY > pivot.t_drawY) {
            rv = 1;
        } else {
            // An equal t_drawX and a larger t_drawX both fall through to 0.
            if (t_drawX < pivot.t_drawX) {
                rv = -1;
            } else {
                rv = 0;
            }
        }
        return rv;
    }

    /**
     * Time of the last pulse step. It is shared by DrawCardMugen, DrawCardkyokaMugen and
     * DrawCardSeichouMugen, so a step taken on one screen delays the next step on another.
     */
    long scaletime = 0;
    /**
     * Step counter of the DrawCardMugen pulse. DrawShuttsujinTouch resets it to 0, and it stops at
     * 3 when the commit clears setChangeEffect.
     */
    int scaleper = 0;
    /**
     * Grid scale set by callers. The touch handlers clamp it to 1.1, and the Mugen renderers
     * multiply it by the pulse factor.
     */
    double t_drawScale;
    /**
     * Armed by DrawShuttsujinTouch and cleared by DrawCardMugen on the third step.
     */
    private boolean setChangeEffect;

    /**
     * Grid renderer for the card-use screen. It draws a real card with a short pulse when
     * setChangeEffect is armed and returns true in the one call that commits the selection. An
     * empty slot (card_class −1) is drawn as image 0 with index 7. The time argument only paces
     * the pulse.
     */
    public boolean DrawCardMugen(UG_IMG[] m_ImgIFCard, int t_x, int t_y, long time) {
        float t_scale = 1.0f;
        boolean t_change = false;
        // −1 marks an empty slot, which takes the else branch at the unscaled top t_y + t_drawY.
        if (card_class != -1) {
            if (setChangeEffect) {
                // A step is taken only when more than 100 time units have passed since scaletime,
                // and scaletime then becomes time. For example, with calls 40 units apart, a step
                // lands on every third call.
                if (scaletime + 100 < time) {
                    scaletime = time;
                    scaleper++;
                }
                // Step 1 enlarges the card to 1.05 and step 2 to 1.03. At step 0 and after the
                // commit the factor stays 1.0.
                if (scaleper == 1) {
                    t_scale = 1.05f;
                }
                if (scaleper == 2) {
                    t_scale = 1.03f;
                }
                // The third step commits, and it does so in the same call that first sees scaleper
                // equal to 3.
                if (scaleper == 3) {
                    if (!CardUse) {
                        // An unused card is selected only while the last entry of
                        // Status.m_UseCardIndex is still negative. DrawShuttsujinTouch counts only
                        // entries of 0 or more as taken.
                        if (Status.m_UseCardIndex[Status.m_UseCardIndex.length - 1] < 0) {
                            t_select = true;
                        }
                    } else {
                        t_select = false;
                    }
                    // t_change is true only in this call. Clearing setChangeEffect leaves scaleper
                    // at 3 until the next touch resets it.
                    t_change = true;
                    setChangeEffect = false;
                }
            }
            // 枠
            UG.DrawFrameEXScale(m_ImgIFCard[0],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2),
                    125, 165, 4, 0, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //装飾
            UG.DrawImageScale(m_ImgIFCard[100],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 5 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);

            // Each part is placed from the slot centre t_drawX + t_x. The x anchor moves by 62.5 ×
            // t_drawScale × pulse and the y anchor rises by half the extra height, so the enlarged
            // box keeps its centre. For example, with t_drawScale 1 and pulse 1.05, the anchor
            // moves from 62.5 to 65.6 left of the centre and rises (int)86.6 − (int)82.5 = 4
            // pixels.
            UG.DrawImageScale(m_ImgIFCard[100],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 105 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            // The badge y here uses (int)(170 × t_drawScale / 2), which at scale 1 is 85: the same
            // as 82 + 3 rather than 82 + 5.
            int max = (MaxLv[card_class] + star * 10) / 10 - 1;
            UG.DrawFrameEXScale(m_ImgIFCard[106],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 103 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (170 * (float) t_drawScale / 2),
                    17, 14, 9, max, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //属性色
            UG.DrawFrameEXScale(m_ImgIFCard[97],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 5 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    16, 14, 4, Attribute[card_class][card_Index], (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //装飾テーブル
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (31 * (float) t_drawScale * t_scale),
                    29, 9, 1, 0, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);

            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (63 * (float) t_drawScale * t_scale),
                    29, 9, 1, 1, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (89 * (float) t_drawScale * t_scale),
                    29, 9, 1, 2, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (115 * (float) t_drawScale * t_scale),
                    29, 9, 1, 3, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //絵
            UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (-20 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (2 * (float) t_drawScale * t_scale),
                    128, 128, 8, card_Index * 4 + star, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //ステータス
            UG.SetColor(69, 29, 19);
            //防御
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 73 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale, defence);
            //攻撃
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 99 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale, attack);
            //スピード
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 125 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale, speed);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
            //名前
            int[] cards = new int[6];
            int cardnamenum = 0;
            cards[0] = Status.BattleNormalCard.length;
            cards[1] = Status.battleMagicCard.length;
            cards[2] = Status.battleRareCard.length;
            cards[3] = Status.battleEpicCard.length;
            cards[4] = Status.battleUniqCard.length;
            cards[5] = Status.battleLegendCard.length;
            for (int i = 0; i < card_class; i++) {
                cardnamenum += cards[i];
            }
            UG.DrawFrameEXScale(m_ImgIFCard[11],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (129 * (float) t_drawScale * t_scale),
                    88, 12, 1, cardnamenum + card_Index, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //レベル
            UG.DrawFrameEXScale(m_ImgIFCard[7],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (7 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    15, 9, 1, 0, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[87],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (23 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    8, 9, 10, level / 10, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[87],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (31 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    8, 9, 10, level % 10, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //EXP初期化
            float tempCexp = (exp - getExp(level - 1));
            float MaxExp = (getExp(level) - getExp(level - 1));
            int percent = (int) ((tempCexp / MaxExp) * 100);
            if (percent > 100) {
                percent = 100;
            }
            UG.DrawImageScale(m_ImgIFCard[6],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (42 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (152 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);


//EXP
            UG.DrawSetClipScale(m_ImgIFCard[5],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (43 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (153 * (float) t_drawScale * t_scale),
                    0, 0, UT.PERCENT(0, 74, percent), 5, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);

            //枠色上
            UG.DrawFrameEXScale(m_ImgIFCard[4],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (30 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    66, 13, 1, card_class, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //使用を表示

            if (CardUse) {
                UG.DrawImageScale(m_ImgIFCard[99],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2),
                        (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            }

            //stars
            UG.DrawFrameEXScale(m_ImgIFCard[9],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (21 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (28 * (float) t_drawScale * t_scale),
                    46, 11, 1, star, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);


            //コスト数字描く

            ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10],
                    10, 14, 10,
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 115 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (60 * (float) t_drawScale * t_scale),
                    cost, m_ImgIFCard[89], 0, 0,
                    (float) (t_drawScale * t_scale));
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
        } else {
            // An empty slot ignores the pulse position and is placed at t_y + t_drawY with index 7
            // of image 0.
            UG.DrawFrameEXScale(m_ImgIFCard[0],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_y + t_drawY, 125, 165, 4, 7, (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
        }
        // Callers act on the selection only when this returns true, which happens once per
        // completed pulse.
        return t_change;
    }

    /**
     * Selection flag for the kyoka grid. While it is true, the card is drawn dimmed,
     * DrawkyokaTouch ignores it and no pulse runs, until a caller clears the flag.
     */
    public boolean t_kyokaselect = false;
    /**
     * Step counter of the kyoka pulse. It uses the shared scaletime for timing.
     */
    int kyokaper = 0;
    /**
     * Armed by DrawkyokaTouch and cleared on the third step, whether or not the selection changes.
     */
    private boolean setkyokaChangeEffect = false;

    /**
     * Kyoka-grid renderer. An unselected real card is drawn with the pulse like DrawCardMugen and
     * becomes selected when the pulse ends. A selected card or an empty slot takes the else
     * branch. t_kyokaCardIndex of −1 lets even a used card be selected.
     */
    public boolean DrawCardkyokaMugen(UG_IMG[] m_ImgIFCard, int t_x, int t_y, long time, int t_kyokaCardIndex) {
        float t_scale = 1.0f;
        boolean t_change = false;
        // Both a selected card and an empty slot skip the pulse entirely, so no step is counted
        // for them.
        if (card_class != -1 && !t_kyokaselect) {
            if (setkyokaChangeEffect) {
                // The same 100-unit pacing as DrawCardMugen, against the same scaletime.
                if (scaletime + 100 < time) {
                    scaletime = time;
                    kyokaper++;
                }
                if (kyokaper == 1) {
                    t_scale = 1.05f;
                }
                if (kyokaper == 2) {
                    t_scale = 1.03f;
                }
                // On the third step, when t_kyokaCardIndex is not −1, a used card keeps its state
                // and reports no change. Otherwise the flag toggles and true is returned. Inside
                // this branch t_kyokaselect is false, so the toggle always sets it to true.
                if (kyokaper == 3) {
                    // −1 is the only value that bypasses the CardUse check.
                    if (t_kyokaCardIndex != -1) {
                        if (!CardUse) {
                            if (t_kyokaselect == false) {
                                t_kyokaselect = true;
                            } else {
                                t_kyokaselect = false;
                            }
                            t_change = true;
                        }
                    } else {
                        // Same toggle as above, with no CardUse check.
                        if (t_kyokaselect == false) {
                            t_kyokaselect = true;
                        } else {
                            t_kyokaselect = false;
                        }
                        t_change = true;
                    }
                    // Cleared on both outcomes, so a refused used card still needs a new tap to
                    // pulse again.
                    setkyokaChangeEffect = false;
                }
            }

            // 枠
            UG.DrawFrameEXScale(m_ImgIFCard[0],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2),
                    125, 165, 4, 0, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //装飾
            UG.DrawImageScale(m_ImgIFCard[100],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 5 * (float) t_drawScale * t_scale),
                    (int) (t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 5 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            UG.DrawImageScale(m_ImgIFCard[100],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 105 * (float) t_drawScale * t_scale),
                    (int) (t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 5 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            int max = (MaxLv[card_class] + star * 10) / 10 - 1;
            UG.DrawFrameEXScale(m_ImgIFCard[106],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 103 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (170 * (float) t_drawScale / 2),
                    17, 14, 9, max, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //属性色
            UG.DrawFrameEXScale(m_ImgIFCard[97],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 5 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    16, 14, 4, Attribute[card_class][card_Index],
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //装飾テーブル
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (31 * (float) t_drawScale * t_scale),
                    29, 9, 1, 0, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);

            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (63 * (float) t_drawScale * t_scale),
                    29, 9, 1, 1, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (89 * (float) t_drawScale * t_scale),
                    29, 9, 1, 2, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (88 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (115 * (float) t_drawScale * t_scale),
                    29, 9, 1, 3, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //絵
            UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (-20 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (2 * (float) t_drawScale * t_scale), 128, 128, 8, card_Index * 4 + star,
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //ステータス
            UG.SetColor(69, 29, 19);
            //防御
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 73 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale,
                    defence);
            //攻撃
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 99 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale,
                    attack);
            //スピード
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 125 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale, speed);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
            //名前
            int[] cards = new int[6];
            int cardnamenum = 0;
            cards[0] = Status.BattleNormalCard.length;
            cards[1] = Status.battleMagicCard.length;
            cards[2] = Status.battleRareCard.length;
            cards[3] = Status.battleEpicCard.length;
            cards[4] = Status.battleUniqCard.length;
            cards[5] = Status.battleLegendCard.length;
            for (int i = 0; i < card_class; i++) {
                cardnamenum += cards[i];
            }
            UG.DrawFrameEXScale(m_ImgIFCard[11],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (129 * (float) t_drawScale * t_scale),
                    88, 12, 1, cardnamenum + card_Index,
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //レベル
            UG.DrawFrameEXScale(m_ImgIFCard[7],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (7 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    15, 9, 1, 0, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[87],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (23 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    8, 9, 10, level / 10, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[87],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (31 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    8, 9, 10, level % 10,
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //EXP初期化
            float tempCexp = (exp - getExp(level - 1));
            float MaxExp = (getExp(level) - getExp(level - 1));
            int percent = (int) ((tempCexp / MaxExp) * 100);
            if (percent > 100) {
                percent = 100;
            }
            UG.DrawImageScale(m_ImgIFCard[6],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (42 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (152 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
//EXP
            UG.DrawSetClipScale(m_ImgIFCard[5],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (43 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (153 * (float) t_drawScale * t_scale),
                    0, 0, UT.PERCENT(0, 74, percent), 5, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //枠色上
            UG.DrawFrameEXScale(m_ImgIFCard[4],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (30 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    66, 13, 1, card_class, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //使用を表示
            if (CardUse) {
                UG.DrawImageScale(m_ImgIFCard[99],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2),
                        (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            }
            //stars
            UG.DrawFrameEXScale(m_ImgIFCard[9],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (21 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (28 * (float) t_drawScale * t_scale),
                    46, 11, 1, star, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //コスト数字描く
            UG.SetColor(0, 0, 0);
            ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10],
                    10, 14, 10,
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 115 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (60 * (float) t_drawScale * t_scale),
                    cost, m_ImgIFCard[89], 0, 0,
                    (float) (t_drawScale * t_scale));
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
        } else {
            // A selected card, whether real or empty, gets the plain frame and a black rectangle
            // at alpha 120. The rectangle is sized from t_drawScale alone plus one pixel, so scale
            // 1 gives 126 × 166.
            if (t_kyokaselect) {
                // 枠
                UG.DrawFrameEXScale(m_ImgIFCard[0],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y,
                        125, 165, 4, 0, (float) t_drawScale * t_scale,
                        (float) t_drawScale * t_scale);
                // The rectangle's x anchor matches the frame's. Its size ignores t_scale, which is
                // 1.0 whenever this branch runs.
                UG.DrawFillRect(
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y, (int) (125 * (float) t_drawScale) + 1,
                        (int) (165 * (float) t_drawScale) + 1, 0, 0, 0,
                        120);
            } else {
                // An unselected empty slot uses index 7, as in DrawCardMugen.
                UG.DrawFrameEXScale(m_ImgIFCard[0],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y,
                        125, 165, 4, 7, (float) t_drawScale * t_scale,
                        (float) t_drawScale * t_scale);
            }
        }
        return t_change;
    }

    /**
     * Touch handler for the card-use grid. It decides whether a tap may start the DrawCardMugen
     * pulse, checking the slot count and the cost limit for unused cards. Nothing is selected
     * here; the pulse commits later.
     */
    public boolean DrawShuttsujinTouch(UG_IMG[] m_ImgIFCard, int x, int y, int t_tolalcost, boolean t_ableselectCard) {
        boolean t_change = false;
        if (card_class != -1) {
            // Clamping writes back to the field, so the grid renderers also use the clamped scale
            // from then on.
            if (t_drawScale > 1.1f) {
                t_drawScale = 1.1;
            }
            // A tap counts only when selection is allowed, no blocking popup is shown and
            // UT.TOUCH_Release returns true for the card's box. The box is centred on t_drawX + x,
            // starts at t_drawY + y and measures 125 × 165 times t_drawScale.
            if (t_ableselectCard && !Status.m_blackPopUp && UT.TOUCH_Release((int) (t_drawX + x - 125 * (float) t_drawScale / 2), t_drawY + y, (int) (125 * t_drawScale), (int) (165 * t_drawScale))) {
                if (!CardUse) {

                    // Counts the taken entries (0 or more) in Status.m_UseCardIndex.
                    int num = 0;
                    for (int i = 0; i < Status.m_UseCardIndex.length; i++) {
                        if (Status.m_UseCardIndex[i] >= 0) {
                            num++;
                        }
                    }
                    // The pulse may start only while fewer cards are placed than
                    // Status.maxshutsujinCardnum.
                    if (num < Status.maxshutsujinCardnum) {
                        setChangeEffect = true;
                        scaleper = 0;
                        // Over the cost limit the pulse is cancelled and the lack popup is raised
                        // with selector 6. For example, cost 3 with a total of 8 against a limit
                        // of 10 gives 11 > 10, so the popup is shown.
                        if (cost + t_tolalcost > Status.getTotalCost()) {
                            setChangeEffect = false;
                            scaleper = 0;
                            // The popup flag also blocks further taps through the m_blackPopUp
                            // check above.
                            Status.m_blackPopUp = true;
                            Status.m_lackMessage = true;
                            Status.m_lackselector = 6;
                        }
                    } else {
                        // With every slot taken, a tap on an unused card does nothing visible.
                        setChangeEffect = false;
                        scaleper = 0;
                    }
                } else {
                    // A used card always pulses, so DrawCardMugen can clear t_select for it.
                    setChangeEffect = true;
                    scaleper = 0;
                }
                // UT.KeyInit runs after any accepted tap, whichever branch was taken.
                UT.KeyInit();
            }
        }

        // t_change is never set in this method, so it returns false on every path. The selection
        // is reported by DrawCardMugen.
        return t_change;
    }


    /**
     * Tap handler for the kyoka grid. It plays the button sound, starts the pulse and returns true in the
     * same frame. Cards already marked t_kyokaselect ignore taps.
     */
    public boolean DrawkyokaTouch(UG_IMG[] m_ImgIFCard, int x, int y) {
        boolean t_change = false;
        if (card_class != -1 && !t_kyokaselect) {
            // The clamp writes back to the field, as in DrawShuttsujinTouch.
            if (t_drawScale > 1.1f) {
                t_drawScale = 1.1;
            }
            // The box is 125 × 165 times t_drawScale, truncated. For example, at the clamped 1.1
            // it is 137 × 181.
            if (UT.TOUCH_Release((int) (t_drawX + x - 125 * (float) t_drawScale / 2), t_drawY + y, (int) (125 * t_drawScale), (int) (165 * t_drawScale))) {
                US.playSound(US.SOUND_button);
                setkyokaChangeEffect = true;
                // The tap returns true here, and DrawCardkyokaMugen returns true again when the
                // pulse commits, so one tap can give two true results from different methods.
                t_change = true;
                kyokaper = 0;
                UT.KeyInit();
            }
        }
        return t_change;
    }

    /**
     * Plain move renderer: no stat or star changes. It still consumes LevelUp like the other two
     * overloads.
     */
    public void DrawCardToMove(UG_IMG[] m_ImgIFCard, float move_scale, int toCx, int toCy) {

        //枠
        UG.DrawFrameEXScale(m_ImgIFCard[0], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2), 125, 165, 4, 0, move_scale, move_scale);

        //装飾
        UG.DrawImageScale(m_ImgIFCard[100], (int) ((int) (toCx - 125 * move_scale / 2) + 5 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), move_scale, move_scale);
        UG.DrawImageScale(m_ImgIFCard[100], (int) ((int) (toCx - 125 * move_scale / 2) + 105 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), move_scale, move_scale);

        // Here the badge is placed at offset 103.
        int max = (MaxLv[card_class] + star * 10) / 10 - 1;
        UG.DrawFrameEXScale(m_ImgIFCard[106], (int) (toCx - 125 * move_scale / 2 + 103 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), 17, 14, 9, max, move_scale, move_scale);

        UG.DrawFrameEXScale(m_ImgIFCard[97], (int) ((int) (toCx - 125 * move_scale / 2) + 5 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), 16, 14, 4, Attribute[card_class][card_Index], move_scale, move_scale);
        //装飾テーブル
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (31 * move_scale), 29, 9, 1, 0, move_scale, move_scale);

        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (63 * move_scale), 29, 9, 1, 1, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (89 * move_scale), 29, 9, 1, 2, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[101], (int) ((int) (toCx - 125 * move_scale / 2) + 88 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (115 * move_scale), 29, 9, 1, 3, move_scale, move_scale);

        //絵
        UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74], (int) (toCx - 125 * move_scale / 2 + (int) (-20 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (2 * move_scale), 128, 128, 8, card_Index * 4 + star, move_scale, move_scale);

        //ステータス
        UG.SetColor(69, 29, 19);
        //防御
        ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 73 * move_scale, move_scale, defence);
        //攻撃
        ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 99 * move_scale, move_scale, attack);
        //スピード
        ATMethod.drawNumBer(m_ImgIFCard[10], toCx - 125 * move_scale / 2 + 115 * move_scale, toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + 125 * move_scale, move_scale, speed);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
        //名前
        int[] cards = new int[6];
        int cardnamenum = 0;
        cards[0] = Status.BattleNormalCard.length;
        cards[1] = Status.battleMagicCard.length;
        cards[2] = Status.battleRareCard.length;
        cards[3] = Status.battleEpicCard.length;
        cards[4] = Status.battleUniqCard.length;
        cards[5] = Status.battleLegendCard.length;
        for (int i = 0; i < card_class; i++) {
            cardnamenum += cards[i];
        }
        UG.DrawFrameEXScale(m_ImgIFCard[11], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (129 * move_scale), 88, 12, 1, cardnamenum + card_Index, move_scale, move_scale);
        //レベル
        UG.DrawFrameEXScale(m_ImgIFCard[7], (int) (toCx - 125 * move_scale / 2 + (int) (7 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 15, 9, 1, 0, move_scale, move_scale);

        UG.DrawFrameEXScale(m_ImgIFCard[87], (int) (toCx - 125 * move_scale / 2 + (int) (23 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 8, 9, 10, level / 10, move_scale, move_scale);
        UG.DrawFrameEXScale(m_ImgIFCard[87], (int) (toCx - 125 * move_scale / 2 + (int) (31 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (151 * move_scale), 8, 9, 10, level % 10, move_scale, move_scale);

        float tempCexp = (exp - getExp(level - 1));
        float MaxExp = (getExp(level) - getExp(level - 1));
        int percent = (int) ((tempCexp / MaxExp) * 100);
        if (percent > 100) {
            percent = 100;
        }

        UG.DrawImageScale(m_ImgIFCard[6], (int) (toCx - 125 * move_scale / 2 + (int) (42 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (152 * move_scale), move_scale, move_scale);
        //EXP
        if (LevelUp) {
            // The pending-level-up colour and shownumber count, the same as the other move
            // renderers.
            UG.SetColor(10000.0f, 10000.0f, 10000.0f);
            shownumber++;
        }
        UG.DrawSetClipScale(m_ImgIFCard[5], (int) (toCx - 125 * move_scale / 2 + (int) (43 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (153 * move_scale), 0, 0, UT.PERCENT(0, 74, percent), 5, move_scale, move_scale);
        UG.SetColorDefault();
        //枠色上
        UG.DrawFrameEXScale(m_ImgIFCard[4], (int) (toCx - 125 * move_scale / 2 + (int) (30 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (5 * move_scale), 66, 13, 1, card_class, move_scale, move_scale);

        //使用を表示
        if (CardUse) {
            UG.DrawImageScale(m_ImgIFCard[99], (int) (toCx - 125 * move_scale / 2), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2), move_scale, move_scale);
        }
        //stars
        UG.DrawFrameEXScale(m_ImgIFCard[9], (int) (toCx - 125 * move_scale / 2 + (int) (21 * move_scale)), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (28 * move_scale), 46, 11, 1, star, move_scale, move_scale);

        //LevelUP
        if (LevelUp) {
            // One level per flag, added after the old level has been shown.
            LevelUp = false;
            level++;
        }
        //コスト数字描く
        UG.SetColor(0, 0, 0);
        ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10], 10, 14, 10, (int) ((int) (toCx - 125 * move_scale / 2) + 115 * move_scale), toCy - (int) (165 * move_scale / 2) + (int) (165 * move_scale / 2) + (int) (60 * move_scale), cost, m_ImgIFCard[89], 0, 0, move_scale);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();

    }

    /*
     * 成長で使う
     */
    public boolean t_seichouselect = false;
    /**
     * Armed by DrawSeichouTouch and cleared on the third step of DrawCardSeichouMugen.
     */
    private boolean setseichouChangeEffect = false;
    /**
     * Step counter of the seichou pulse, paced by the shared scaletime.
     */
    private int seichoper = 0;
    public int seichoIndex = 0;
    /**
     * Scratch copies used by setSeichou; they hold the base stats after that call.
     */
    int t_seichouatt = 0;
    int t_seichoudef = 0;
    int t_seichouspd = 0;

    /**
     * Seichou-grid renderer. It works like DrawCardkyokaMugen without the CardUse check, so any
     * real card that finishes its pulse becomes selected. Selected cards and empty slots take the
     * else branch.
     */
    public boolean DrawCardSeichouMugen(UG_IMG[] m_ImgIFCard, int t_x, int t_y, long time) {
        float t_scale = 1.0f;
        boolean t_change = false;
        // Selected cards skip both the pulse and the full face.
        if (card_class != -1 && !t_seichouselect) {
            if (setseichouChangeEffect) {
                // The same 100-unit pacing against the shared scaletime.
                if (scaletime + 100 < time) {
                    scaletime = time;
                    seichoper++;
                }
                if (seichoper == 1) {
                    t_scale = 1.05f;
                }
                if (seichoper == 2) {
                    t_scale = 1.03f;
                }
                if (seichoper == 3) {
                    // t_seichouselect is false inside this branch, so the toggle always sets it to
                    // true.
                    if (t_seichouselect == false) {
                        t_seichouselect = true;
                    } else {
                        t_seichouselect = false;
                    }
                    // Returned once, in the call that commits.
                    t_change = true;
                    setseichouChangeEffect = false;
                }
            }

            // 枠
            UG.DrawFrameEXScale(m_ImgIFCard[0],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2),
                    125, 165, 4, 0, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //装飾
            UG.DrawImageScale(m_ImgIFCard[100],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 5 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            UG.DrawImageScale(m_ImgIFCard[100],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 105 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            int max = (MaxLv[card_class] + star * 10) / 10 - 1;
            UG.DrawFrameEXScale(m_ImgIFCard[106],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 103 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    17, 14, 9, max, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //属性色
            UG.DrawFrameEXScale(m_ImgIFCard[97],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 5 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    16, 14, 4, Attribute[card_class][card_Index],
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //装飾テーブル
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 88 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (31 * (float) t_drawScale * t_scale),
                    29, 9, 1, 0, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 88 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (63 * (float) t_drawScale * t_scale),
                    29, 9, 1, 1, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 88 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (89 * (float) t_drawScale * t_scale),
                    29, 9, 1, 2, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[101],
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 88 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (115 * (float) t_drawScale * t_scale),
                    29, 9, 1, 3, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //絵
            UG.DrawFrameEXScale(m_ImgIFCard[card_class + 74],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (-20 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (2 * (float) t_drawScale * t_scale), 128, 128, 8, card_Index * 4 + star,
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //ステータス
            UG.SetColor(69, 29, 19);
            //防御
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 73 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale,
                    defence);
            //攻撃
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 99 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale,
                    attack);
            //スピード
            ATMethod.drawNumBer(m_ImgIFCard[10],
                    t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + 115 * (float) t_drawScale * t_scale,
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + 125 * (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale, speed);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
            //名前
            int[] cards = new int[6];
            int cardnamenum = 0;
            cards[0] = Status.BattleNormalCard.length;
            cards[1] = Status.battleMagicCard.length;
            cards[2] = Status.battleRareCard.length;
            cards[3] = Status.battleEpicCard.length;
            cards[4] = Status.battleUniqCard.length;
            cards[5] = Status.battleLegendCard.length;
            for (int i = 0; i < card_class; i++) {
                cardnamenum += cards[i];
            }
            UG.DrawFrameEXScale(m_ImgIFCard[11],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (129 * (float) t_drawScale * t_scale),
                    88, 12, 1, cardnamenum + card_Index,
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            //レベル
            UG.DrawFrameEXScale(m_ImgIFCard[7],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (7 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    15, 9, 1, 0, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[87],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (23 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    8, 9, 10, level / 10, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            UG.DrawFrameEXScale(m_ImgIFCard[87],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (31 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (151 * (float) t_drawScale * t_scale),
                    8, 9, 10, level % 10, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //EXP初期化
            float tempCexp = (exp - getExp(level - 1));
            float MaxExp = (getExp(level) - getExp(level - 1));
            int percent = (int) ((tempCexp / MaxExp) * 100);
            if (percent > 100) {
                percent = 100;
            }
            UG.DrawImageScale(m_ImgIFCard[6],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (42 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (152 * (float) t_drawScale * t_scale),
                    (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
//EXP
            UG.DrawSetClipScale(m_ImgIFCard[5],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (43 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (153 * (float) t_drawScale * t_scale),
                    0, 0, UT.PERCENT(0, 74, percent), 5, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //枠色上
            UG.DrawFrameEXScale(m_ImgIFCard[4],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (30 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (5 * (float) t_drawScale * t_scale),
                    66, 13, 1, card_class, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //使用を表示
            if (CardUse) {
                UG.DrawImageScale(m_ImgIFCard[99],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2),
                        (float) t_drawScale * t_scale, (float) t_drawScale * t_scale);
            }
            //stars
            UG.DrawFrameEXScale(m_ImgIFCard[9],
                    (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2 + (int) (21 * (float) t_drawScale * t_scale)),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (28 * (float) t_drawScale * t_scale),
                    46, 11, 1, star, (float) t_drawScale * t_scale,
                    (float) t_drawScale * t_scale);
            //コスト数字描く
            UG.SetColor(0, 0, 0);
            ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[10],
                    10, 14, 10,
                    (int) ((int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2) + 115 * (float) t_drawScale * t_scale),
                    t_drawY + t_y - (int) (165 * (float) t_drawScale * t_scale / 2) + (int) (165 * (float) t_drawScale / 2) + (int) (60 * (float) t_drawScale * t_scale),
                    cost, m_ImgIFCard[89], 0, 0,
                    (float) t_drawScale * t_scale);
            //文字色はデフォルトに戻る
            UG.SetColorDefault();
        } else {
            // Selected cards get the frame and a black rectangle at alpha 120, sized from
            // t_drawScale plus one pixel.
            if (t_seichouselect) {
                // 枠
                UG.DrawFrameEXScale(m_ImgIFCard[0],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y,
                        125, 165, 4, 0, (float) t_drawScale * t_scale,
                        (float) t_drawScale * t_scale);
                // The rectangle's top is the unscaled slot top t_drawY + t_y.
                UG.DrawFillRect(
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y, (int) (125 * (float) t_drawScale) + 1,
                        (int) (165 * (float) t_drawScale) + 1, 0, 0, 0,
                        120);
            } else {
                // An unselected empty slot uses index 7 of image 0.
                UG.DrawFrameEXScale(m_ImgIFCard[0],
                        (int) (t_drawX + t_x - 125 * (float) t_drawScale * t_scale / 2),
                        t_drawY + t_y,
                        125, 165, 4, 7, (float) t_drawScale * t_scale,
                        (float) t_drawScale * t_scale);
            }

        }
        // True only in the committing call.
        return t_change;
    }

    /**
     * Tap handler for the seichou grid. It works like DrawkyokaTouch: the button sound, pulse started,
     * true returned in the same frame.
     */
    public boolean DrawSeichouTouch(UG_IMG[] m_ImgIFCard, int x, int y) {
        boolean t_change = false;
        if (card_class != -1 && !t_seichouselect) {
            // The clamp writes back to the field, so later grid draws use 1.1 at most.
            if (t_drawScale > 1.1f) {
                t_drawScale = 1.1;
            }
            // The same centred box as the other touch handlers, measured from t_drawX + x and
            // t_drawY + y.
            if (UT.TOUCH_Release((int) (t_drawX + x - 125 * (float) t_drawScale / 2), t_drawY + y, (int) (125 * t_drawScale), (int) (165 * t_drawScale))) {
                US.playSound(US.SOUND_button);
                setseichouChangeEffect = true;
                t_change = true;
                // Restarting at 0 means the commit comes three paced steps later.
                seichoper = 0;
                UT.KeyInit();
            }
        }
        return t_change;
    }

    /**
     * The net effect is that attack, defence and speed are set back to their bases (the
     * temporaries take the bases and are written back unchanged), and starUp becomes star + 1. For
     * example, with star 1, attack 120 and attbase 100, attack becomes 100 and starUp becomes 2.
     * The six-argument DrawCardToMove with type 11–13 then applies starUp.
     */
    public void setSeichou(int t_seichouCardgiseiIndex) {
        t_seichouatt = attbase;
        t_seichoudef = defbase;
        t_seichouspd = spdbase;

        // Chained assignment: attack and attbase both receive t_seichouatt, which equals the old
        // attbase.
        attbase = attack = t_seichouatt;
        defbase = defence = t_seichoudef;
        spdbase = speed = t_seichouspd;
        // starUp is not bounded here. A star of 3 gives 4, whose art index reaches the next card's
        // block.
        starUp = star + 1;
    }

    /**
     * BPRICE[card_class] + UPRICE[card_class] × exp. For example, class 1 with exp 50 gives 1200 +
     * 4 × 50 = 1400. Because exp is cumulative, the price grows with every level.
     */
    public int getKyokaPRICE() {
        return BPRICE[card_class] + UPRICE[card_class] * exp;
    }

    /* 報酬カード
     *
     */
    public void rewardCard(UG_IMG[] m_ImgIFCard, int t_x, int t_y, float t_Scalef, int selector) {

        // Selector 0 bases every image on index 109, selector 1 on 38, and any other value on 0.
        // The parts then sit at fixed offsets from that base: +0 frame, +1 art, +2 top band, +3
        // bar, +4 bar background, +5 level label, +6 digits, +7 names, +8 star strip, +11 level
        // digits, +12 cost image.
        int fixnum = 0;
        if (selector == 0) {
            fixnum = 109;
        } else if (selector == 1) {
            fixnum = 38;
        }

        // Anchored on t_x and t_y only. The stored x and y are not used.
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum], t_x, t_y, 125, 165, 4, 0, t_Scalef, t_Scalef);
        //絵
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 1], (int) (-20 * t_Scalef) + t_x, (int) (2 * t_Scalef) + t_y, 128, 128, 8, card_Index * 4 + star, t_Scalef, t_Scalef);
        //ステータス
        UG.SetColor(69, 29, 19);
        //防御
        ATMethod.drawNumBer(m_ImgIFCard[fixnum + 6], t_x + 115 * t_Scalef, t_y + 73 * t_Scalef, t_Scalef, defence);
        //攻撃
        ATMethod.drawNumBer(m_ImgIFCard[fixnum + 6], t_x + 115 * t_Scalef, t_y + 99 * t_Scalef, t_Scalef, attack);
        //スピード
        ATMethod.drawNumBer(m_ImgIFCard[fixnum + 6], t_x + 115 * t_Scalef, t_y + 125 * t_Scalef, t_Scalef, speed);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
        //名前
        int[] cards = new int[6];
        int cardnamenum = 0;
        cards[0] = Status.BattleNormalCard.length;
        cards[1] = Status.battleMagicCard.length;
        cards[2] = Status.battleRareCard.length;
        cards[3] = Status.battleEpicCard.length;
        cards[4] = Status.battleUniqCard.length;
        cards[5] = Status.battleLegendCard.length;
        // The same prefix sum over the Status array lengths for the name index, applied to image
        // fixnum + 7.
        for (int i = 0; i < card_class; i++) {
            cardnamenum += cards[i];
        }
        // The name strip is anchored at t_x with no one-pixel step.
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 7], t_x, t_y + (int) (129 * t_Scalef), 88, 12, 1, cardnamenum + card_Index, t_Scalef, t_Scalef);
        //レベル
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 5], (int) (7 * t_Scalef) + t_x, (int) (151 * t_Scalef) + t_y, 15, 9, 1, 0, t_Scalef, t_Scalef);
        // Tens and ones of level, using image fixnum + 11.
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 11], (int) (23 * t_Scalef) + t_x, (int) (151 * t_Scalef) + t_y, 8, 9, 10, level / 10, t_Scalef, t_Scalef);
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 11], (int) (31 * t_Scalef) + t_x, (int) (151 * t_Scalef) + t_y, 8, 9, 10, level % 10, t_Scalef, t_Scalef);
        //EXP初期化
        float tempCexp = (exp - getExp(level - 1));
        float MaxExp = (getExp(level) - getExp(level - 1));
        int percent = (int) ((tempCexp / MaxExp) * 100);
        if (percent > 100) {
            percent = 100;
        }
        // The bar background is at offset 42/152, and the bar follows at 43/153.
        UG.DrawImageScale(m_ImgIFCard[fixnum + 4], (int) (42 * t_Scalef) + t_x, (int) (152 * t_Scalef) + t_y, t_Scalef, t_Scalef);


//EXP
        UG.DrawSetClipScale(m_ImgIFCard[fixnum + 3], (int) (43 * t_Scalef) + t_x, (int) (153 * t_Scalef) + t_y, 0, 0, UT.PERCENT(0, 74, percent), 5, t_Scalef, t_Scalef);
        //枠色上
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 2], (int) (29 * t_Scalef) + t_x, (int) (5 * t_Scalef) + t_y, 66, 13, 1, 0, t_Scalef, t_Scalef);

        // The star strip here sits at offset 68/32 with index 0, instead of offset 21/28 as on the
        // other faces.
        UG.DrawFrameEXScale(m_ImgIFCard[fixnum + 8], (int) (68 * t_Scalef) + t_x, (int) (32 * t_Scalef) + t_y, 46, 11, 1, 0, t_Scalef, t_Scalef);
        //コスト数字描く
        UG.SetColor(0, 0, 0);
        // The cost takes digits from fixnum + 6 and its extra image from fixnum + 12.
        ATMethod.DrawNumByRightWithLeft(m_ImgIFCard[fixnum + 6], 10, 14, 10, (int) (t_x + 115 * t_Scalef), (int) (60 * t_Scalef) + t_y, cost, m_ImgIFCard[fixnum + 12], 0, 0, t_Scalef);
        //文字色はデフォルトに戻る
        UG.SetColorDefault();
    }

    /**
     * Total experience needed to finish tlevel levels: BEXP[card_class] added tlevel times. For
     * example, getExp(3) for class 1 is 360, and zero or negative tlevel gives 0. The local exp
     * hides the field.
     */
    public int getExp(int tlevel) {
        int exp = 0;
        for (int i = 0; i < tlevel; i++) {
            // The loop runs tlevel times, so the result is BEXP[card_class] × tlevel.
            exp += BEXP[card_class];
        }
        return exp;
    }

    /**
     * Experience pending from setExp that comes from the sacrificed cards' levels and exp.
     */
    int t_Exp = 0;
    /**
     * Pending experience from the sacrificed cards' stars.
     */
    int t_ExpPlus = 0;
    /**
     * The part of t_Exp + t_ExpPlus that ExpUP has not yet added to exp.
     */
    int tempExp = 0;


    /**
     * Set by ExpUP when exp reaches getExp(level). A move renderer draws one frame with the
     * special bar colour, then clears the flag and adds 1 to level. ExpUP and a move renderer must
     * alternate for a gain that spans several levels.
     */
    public boolean LevelUp = false;

    /**
     * Adds one step of pending experience per call and returns true when the caller can stop. The
     * step is 8% of t_Exp + t_ExpPlus, which stay fixed until the last step clears them.
     */
    public boolean ExpUP() {
        boolean tfPlusFlash = false;
        // The cap is the class cap plus 10 per star.
        if (level < MaxLv[card_class] + star * 10) {
            // texp stays the same on every call until the last one.
            float texp = t_Exp + t_ExpPlus;
            // For example, with 1000 pending the step is 80. Twelve calls leave 40, and the
            // thirteenth adds the last 40 and clears the counters.
            if (tempExp - texp * 0.08f > 0) {
                exp = exp + (int) (texp * 0.08f);
                tempExp = tempExp - (int) (texp * 0.08f);
            } else {
                // The remainder is added whole, so exp ends at its old value plus the total from
                // setExp.
                exp = exp + tempExp;
                tempExp = 0;
                t_Exp = 0;
                t_ExpPlus = 0;
            }
            // The level-up is flagged once. While it is pending, later calls keep adding
            // experience but cannot flag again until a renderer consumes it.
            if (LevelUp == false && getExp(level) <= exp) {
                LevelUp = true;
            } else if (t_Exp == 0 && t_ExpPlus == 0 && getExp(level) > exp) {
                tfPlusFlash = true;
            }
        } else {
            // At or above the cap, exp is pinned to the current level's total and true is returned
            // at once. Pending experience is not added in this call.
            tfPlusFlash = true;
            exp = getExp(level);
        }
        return tfPlusFlash;
    }

    /**
     * Each entry of t_ikenieCardList is an index into Status.m_myCard. The method totals what
     * those cards are worth into t_Exp and t_ExpPlus, copies the total into tempExp for ExpUP, and
     * reports whether it reaches this card's next threshold.
     */
    public boolean setExp(int[] t_ikenieCardList) {
        boolean lack = false;
//現在のカードのクラス
        int tempclass;
        // Both totals are reset first, so calling this again replaces the previous gain instead of
        // adding to it.
        t_Exp = 0;
        t_ExpPlus = 0;
        for (int i = 0; i < t_ikenieCardList.length; i++) {
            // Values come from the sacrificed card's class, not this card's.
            tempclass = Status.m_myCard[t_ikenieCardList[i]].card_class;
            int b_exp = BEXP[tempclass];
            int u_exp = (UEXP[tempclass]);
            // (level × BEXP + exp) × 0.8, truncated for each card. For example, a class-0 card at
            // level 3 with exp 250 gives (300 + 250) × 0.8 = 440.
            t_Exp = t_Exp + (int) ((Status.m_myCard[t_ikenieCardList[i]].level * b_exp + Status.m_myCard[t_ikenieCardList[i]].exp) * 0.8);
            // The star share is cast after each addition. For example, star 2 of class 4 gives 2 ×
            // 360 × 0.8 = 576.
            t_ExpPlus = (int) (t_ExpPlus + Status.m_myCard[t_ikenieCardList[i]].star * u_exp * 0.8);
        }
        tempclass = card_class;
        int b_exp = BEXP[tempclass];
        int u_exp = (UEXP[tempclass]);
        // tempExp starts at the full gain, which ExpUP then moves into exp step by step.
        tempExp = t_Exp + t_ExpPlus;
        // True when the card's exp plus the whole gain reaches getExp(level), so at least one
        // level-up will follow. With an empty list it is true only if exp already reaches it.
        if (getExp(level) <= exp + t_Exp + t_ExpPlus) {
            lack = true;
        }
        return lack;
    }

    /**
     * Sets the card to the start of t_level and regrows all three stats from their bases. For
     * example, level 11 gives a factor of 1.5, so attbase 60 becomes attack 90.
     */
    public void setLevel(int t_level) {
        // exp is set to the floor of t_level, so the bar shows 0 percent.
        exp = getExp(t_level - 1);
        level = t_level;
        // Each stat is truncated separately. At level 1 the factor is exactly 1.0, so the live
        // values equal the bases.
        defence = (int) (defbase * (1.0 + (level - 1) * 0.05));
        attack = (int) (attbase * (1.0 + (level - 1) * 0.05));
        speed = (int) (spdbase * (1.0 + (level - 1) * 0.05));
    }

    /**
     * Raised once per move-renderer frame drawn while LevelUp is pending.
     */
    int shownumber = 0;

    /**
     * The parameters x and y hide the fields, so the stored position is ignored. This overload
     * always shows CardImage index 2 and the cash amount, whatever card_class is.
     */
    public void DrawCard(final UG_IMG cardImage, final UG_IMG numberImage, int x, int y, float f) {
        // Scaled by f, with the amount anchored at x + (int)(65 × f), y + (int)(146 × f).
        UG.DrawFrameEXScale(cardImage, x, y, 125, 165, 4, 2, f, f);
        UGPLUS.DrawNumByCenterWithScale(numberImage, 15, 16, 15, x + (int) (65 * f), y + (int) (146 * f), f, f, cash);
    }

    /**
     * True when level reaches MaxLv[card_class] + star × 10. For example, class 0 with two stars
     * reaches its cap at level 30.
     */
    public boolean isMAXLEVEL() {
        // Uses the same cap that stops ExpUP from adding experience.
        if (level >= MaxLv[card_class] + star * 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts cards marked CardUse in Status.m_myCard and returns true while that count is below
     * Status.maxshutsujinCardnum. It returns false when the array is null.
     */
    private boolean isMAXCard() {
        // A null array is treated as "no room" rather than as an empty one.
        if (Status.m_myCard == null) {
            return false;
        }
        int num = 0;

        // Every entry is dereferenced, so the array must not contain null elements.
        for (int i = 0; i < Status.m_myCard.length; i++) {
            if (Status.m_myCard[i].CardUse) {
                num++;
            }
        }
        // For example, with a limit of 5, four used cards give true and five give false.
        if (Status.maxshutsujinCardnum > num) {

            return true;
        } else {
            return false;
        }
    }
}
