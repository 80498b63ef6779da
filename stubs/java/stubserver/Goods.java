/*
 * Stand-in for the app's server: what can be bought, by the app's goodsType numbers
 * (GoodsTypeConst: 1 video course, 2 live course, 3 class, 4 face-to-face course, 5 course plan,
 * 6 exam paper, 7 question library), mapped onto the catalogue tables and their prices.
 */
package stubserver;

import com.google.gson.JsonObject;

public final class Goods {
    private Goods() {
    }

    public static final class Item {
        public final int goodsType;
        public final int goodsId;
        /** course | class | plan | offline | paper | library (Catalog purchases' goodsType). */
        public final String kind;
        public final JsonObject row;
        public final String name;
        public final double price;
        public final int saleType;

        Item(int goodsType, int goodsId, String kind, JsonObject row, String nameField, String priceField) {
            this.goodsType = goodsType;
            this.goodsId = goodsId;
            this.kind = kind;
            this.row = row;
            this.name = Json.s(row, nameField, "");
            this.price = Json.d(row, priceField);
            this.saleType = Json.i(row, "saleType", Json.i(row, "sellType", Catalog.SALE_PAID));
        }
    }

    /** The goods, or null when unknown. */
    public static Item of(State st, int goodsType, int goodsId) {
        switch (goodsType) {
            case 1:
            case 2: {
                JsonObject c = Catalog.course(st, goodsId);
                return c == null ? null : new Item(goodsType, goodsId, "course", c, "courseName", "coursePrice");
            }
            case 3: {
                JsonObject c = Catalog.courseClass(st, goodsId);
                return c == null ? null : new Item(3, goodsId, "class", c, "className", "classPrice");
            }
            case 4: {
                JsonObject o = Catalog.offline(st, goodsId);
                return o == null ? null : new Item(4, goodsId, "offline", o, "offlineName", "classPrice");
            }
            case 5: {
                JsonObject p = Catalog.plan(st, goodsId);
                return p == null ? null : new Item(5, goodsId, "plan", p, "planName", "coursePrice");
            }
            case 6: {
                JsonObject p = st.find("papers", "examinationId", goodsId);
                return p == null ? null : new Item(6, goodsId, "paper", p, "examinationName", "sellPrice");
            }
            case 7: {
                JsonObject l = st.find("libraries", "libraryId", goodsId);
                return l == null ? null : new Item(7, goodsId, "library", l, "libraryName", "sellPrice");
            }
            default:
                return null;
        }
    }

    /** The app's goodsType of a catalogue kind and row. */
    public static int typeOf(String kind, JsonObject row) {
        switch (kind) {
            case "course":
                return Json.i(row, "courseAttributeType") == 2 ? 2 : 1;
            case "class":
                return 3;
            case "offline":
                return 4;
            case "plan":
                return 5;
            case "paper":
                return 6;
            default:
                return 7;
        }
    }
}
