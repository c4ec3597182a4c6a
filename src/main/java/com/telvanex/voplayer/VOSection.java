package com.telvanex.voplayer;

/** This class encapsulates a section metatdata
 */
public class VOSection {
    /**
     * This enum represents the different possible types of VOSection
     */
    public enum VOSectionType {
        UNKNOWN(-1),
        INTRO(0),
        RECAP(1),
        CHAPTER(2),
        CREDIT(3);
        private final int value;

        /**
         * The stored value is not read by the conversion methods below, which hard-code the same
         * numbers in switches.
         */
        private VOSectionType(int type) {
            this.value = type;
        }

        public static int getIntValue(VOSectionType type) {
            int nRet = -1;
            // A null type throws a NullPointerException from the switch on an enum; UNKNOWN maps
            // to -1.
            switch (type)
            {
                case INTRO:
                    nRet = 0 ;
                    break;
                case RECAP:
                    nRet = 1;
                    break;
                case CHAPTER:
                    nRet = 2;
                    break;
                case CREDIT:
                    nRet = 3;
                    break;
                default:
                    break;
            }
            return nRet;
        }

        public static VOSectionType getEnumValue(int type) {
            // Any integer outside 0 to 3 maps to UNKNOWN, so out-of-range native values never
            // throw.
            VOSectionType curType = VOSectionType.UNKNOWN;
            switch(type) {
                case 0:
                    curType = VOSectionType.INTRO;
                    break;
                case 1:
                    curType = VOSectionType.RECAP;
                    break;
                case 2:
                    curType = VOSectionType.CHAPTER;
                    break;
                case 3:
                    curType = VOSectionType.CREDIT;
                    break;
                default:
                    break;
            }
            return curType;
        }
    };

    /**
     * This member contains the type of the current section
     */
    public VOSectionType type;

    /**
     * This member contains the id of the current section
     */
    public int id;

    /**
     * This member contains the start time of the current section
     */
    public long startTime;

    /**
     * This member contains the end time of the current section
     */
    public long endTime;

    /**
     * This member contains the name of the current section
     */
    public String name;

    /**
     * This constructor creates a VOSection
     *
     * @param type type of the current section
     * @param id ID of the section
     * @param startTime Start time of the section
     * @param endTime End time of the section
     * @param name name of the section
     */
    public VOSection(String name, int type, int id, long startTime, long endTime) {
        // Argument order is name first, unlike the javadoc order; the integer type is converted
        // through getEnumValue.
        this.type = VOSectionType.getEnumValue(type);
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
    }

    /**
     * Default constructor
     */
    public VOSection() {
        this.type = VOSectionType.UNKNOWN;
        // The value -1 marks id and times as unset in a default-constructed section.
        this.id = -1;
        this.startTime = -1;
        this.endTime = -1;
        this.name = null;
    }
};
