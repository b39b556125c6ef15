/*
 * Gson target for the inventory reply: a list of cards, each with its id, name, price in points,
 * picture and stock.
 */
package com.activity.jifenShop;

import java.util.List;

//积分商城的卡券
public class JiFenShopListBeans {
    /**
     * Filled by Gson, but read by no getter.
     */
    private String code;
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * Sent as cardId when this card is exchanged.
         */
        private int id;
        private String name;
        private int points;
        private String image;
        //库存
        private int stock;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPoints() {
            return points;
        }

        public String getImage() {
            return image;
        }

        public int getStock() {
            return stock;
        }
    }
}
