/*
 * Three-level area tree from a response, where top entries hold second-level children and those
 * hold third-level entries, each with a label and int value. Every level implements
 * IPickerViewData by returning its label, so a picker shows the label text.
 */
package com.elvavex.zrlpa.entity.third;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class AreaEntity {

    public String msg;
    public int code;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean implements IPickerViewData{

        public String label;
        public int value;
        public List<ChildrenBeanX> children;

        @Override
        public String getPickerViewText() {
            return label;
        }

        public static class ChildrenBeanX implements IPickerViewData{

            public String label;
            public int value;
            public List<ChildrenBean> children;

            @Override
            public String getPickerViewText() {
                return label;
            }

            public static class ChildrenBean implements IPickerViewData{

                public String label;
                public int value;
                /**
                 * Typed Object, so only three levels are typed and anything below arrives untyped.
                 */
                public Object children;

                @Override
                public String getPickerViewText() {
                    return label;
                }
            }
        }
    }
}
