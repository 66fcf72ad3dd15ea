/*
 * Defines a tree of string constants, one per result code, nested in stateless singleton objects
 * so callers reach a value by a qualified path such as
 * ResultCodes.ServiceCodes.LoginCodes.code20180031. Nothing is computed or stored at run time:
 * every member is a const val, so the compiler copies the literal into each place that uses it,
 * and the objects need no setup or call order. Each name is "code" followed by its own value, with
 * an "Alt" suffix where a second name in the same group holds a string already present there. The
 * same string often sits in several groups, so a received value alone cannot tell which group it
 * was declared in.
 */
package app.analytics3

// Result code strings, grouped by area.
object ResultCodes {
    /**
     * ServiceCodes holds only nested objects and no constants of its own; CommonCodes further down
     * is its sibling, not a child, so its path starts ResultCodes.CommonCodes.
     */
    object ServiceCodes {
        /**
         * Nineteen constants, all eight characters long. The value 20180006 also appears under
         * ProductCodes, StoreCodes, UserCodes, ExportCodes, SystemCodes and PaymentCodes. The
         * value 20180007 appears under all of those except ProductCodes, and also under
         * LoginCodes. Because these are Strings and == uses equals, GeneralCodes.code20180006 and
         * PaymentCodes.code20180006 are interchangeable in any comparison.
         */
        object GeneralCodes {
            /**
             * Each const val's literal is copied into every caller at compile time, so changing a
             * value here reaches other compiled modules only after they are rebuilt, and the name
             * would then no longer spell its value.
             */
            const val code20180006 = "20180006"
            const val code20180007 = "20180007"
            const val code20180088 = "20180088"
            const val code20180091 = "20180091"
            const val code20210110 = "20210110"
            const val code20210111 = "20210111"
            const val code20210112 = "20210112"
            const val code20210114 = "20210114"
            const val code20210115 = "20210115"
            /**
             * The values are not in numeric order: 20211001 to 20211003 come between 20210115 and
             * 20210118, so nothing can rely on position within the object; look constants up by
             * name.
             */
            const val code20211001 = "20211001"
            const val code20211002 = "20211002"
            const val code20211003 = "20211003"
            const val code20210118 = "20210118"
            const val code20210119 = "20210119"
            const val code20230102 = "20230102"
            const val code23030801 = "23030801"
            const val code23050801 = "23050801"
            const val code23050802 = "23050802"
            const val code23050803 = "23050803"
        }
        /**
         * Forty-five names but 42 distinct strings, since the three Alt names repeat earlier
         * values. The group shares 20180004 with StoreCodes, SystemCodes, NotifyCodes and
         * UploadCodes. It shares 20221003 with UserCodes and SystemCodes, and 20210005 and
         * 20210006 with DownloadCodes.
         */
        object ProductCodes {
            const val code20210024 = "20210024"
            const val code22121405 = "22121405"
            const val code22121406 = "22121406"
            const val code20221003 = "20221003"
            const val code20180004 = "20180004"
            const val code20180006 = "20180006"
            const val code23031402 = "23031402"
            const val code23031403 = "23031403"
            const val code23031404 = "23031404"
            const val code23031405 = "23031405"
            const val code23031406 = "23031406"
            const val code23031407 = "23031407"
            const val code23031408 = "23031408"
            const val code23031409 = "23031409"
            const val code23031410 = "23031410"
            /**
             * code23031403Alt equals code23031403, and code23031406Alt and code23031407Alt
             * likewise equal their plain-named twins. In a when over a string, whichever of a pair
             * is listed first takes the match, and the branch for the other is never reached.
             */
            const val code23031403Alt = "23031403"
            const val code23031406Alt = "23031406"
            const val code23031407Alt = "23031407"
            const val code23071401 = "23071401"
            const val code23071402 = "23071402"
            const val code20180025 = "20180025"
            const val code20180112 = "20180112"
            const val code20180113 = "20180113"
            const val code20180114 = "20180114"
            const val code20180115 = "20180115"
            const val code20180116 = "20180116"
            const val code20180117 = "20180117"
            const val code20180118 = "20180118"
            const val code20180119 = "20180119"
            const val code20210005 = "20210005"
            const val code20210006 = "20210006"
            const val code20210007 = "20210007"
            /**
             * 23031401 is declared here, far from 23031402 to 23031410 near the top, so finding
             * every value in that range means scanning the whole object.
             */
            const val code23031401 = "23031401"
            const val code20210008 = "20210008"
            const val code20210013 = "20210013"
            const val code20210014 = "20210014"
            const val code20210015 = "20210015"
            const val code20210016 = "20210016"
            const val code20210017 = "20210017"
            const val code20210018 = "20210018"
            const val code20210019 = "20210019"
            const val code20210020 = "20210020"
            const val code20210021 = "20210021"
            const val code20210022 = "20210022"
            const val code20210023 = "20210023"
        }
        /**
         * Eight constants. 20180155 also appears in LoginCodes, and 20180004, 20180006 and
         * 20180007 appear in several other groups. Only 24090501, 24090502, 24120501 and 24120502
         * are declared in this group alone.
         */
        object StoreCodes {
            const val code20180004 = "20180004"
            const val code24090501 = "24090501"
            const val code20180007 = "20180007"
            const val code20180006 = "20180006"
            const val code24090502 = "24090502"
            const val code20180155 = "20180155"
            const val code24120501 = "24120501"
            const val code24120502 = "24120502"
        }
        /**
         * Nineteen names but 17 distinct strings, because code23021101Alt and code23021102Alt
         * repeat code23021101 and code23021102. 20180121 is also in DownloadCodes, 20221003 in
         * ProductCodes and SystemCodes, and 20221004 in SystemCodes.
         */
        object UserCodes {
            const val code20180006 = "20180006"
            const val code20180007 = "20180007"
            const val code20180097 = "20180097"
            const val code20180100 = "20180100"
            const val code23021101 = "23021101"
            const val code20180101 = "20180101"
            const val code23021102 = "23021102"
            const val code20180121 = "20180121"
            const val code20180122 = "20180122"
            const val code23011103 = "23011103"
            const val code23011104 = "23011104"
            const val code23011105 = "23011105"
            /**
             * The Alt names are ordinary constants, so code23021101Alt == code23021101 is true and
             * either name can stand wherever the other is expected.
             */
            const val code23021101Alt = "23021101"
            const val code23021102Alt = "23021102"
            const val code20221001 = "20221001"
            const val code20221002 = "20221002"
            const val code20221003 = "20221003"
            const val code20221004 = "20221004"
            const val code22029901 = "22029901"
        }
        /**
         * Thirty-two constants. 20180031 also appears in SystemCodes, 20180155 in StoreCodes, and
         * 20180007 in several groups. Declarations pair values that end in the same four digits,
         * such as 20180031 followed by 24100031; these are still separate, unequal strings.
         */
        object LoginCodes {
            const val code20180007 = "20180007"
            const val code20180031 = "20180031"
            const val code24100031 = "24100031"
            const val code20180032 = "20180032"
            const val code24100032 = "24100032"
            const val code20180034 = "20180034"
            const val code24100034 = "24100034"
            const val code20180035 = "20180035"
            const val code24100035 = "24100035"
            const val code20180154 = "20180154"
            const val code20180155 = "20180155"
            const val code20180157 = "20180157"
            const val code20180171 = "20180171"
            const val code20210026 = "20210026"
            const val code20210027 = "20210027"
            const val code20210028 = "20210028"
            const val code20222001 = "20222001"
            const val code20222002 = "20222002"
            const val code20222003 = "20222003"
            const val code20222004 = "20222004"
            const val code20666601 = "20666601"
            const val code20666602 = "20666602"
            const val code20666605 = "20666605"
            const val code20666606 = "20666606"
            const val code20666607 = "20666607"
            const val code20666608 = "20666608"
            const val code20666701 = "20666701"
            const val code20666702 = "20666702"
            const val code20666703 = "20666703"
            const val code23030201 = "23030201"
            const val code23040201 = "23040201"
            const val code23040202 = "23040202"
        }
        /**
         * Nine constants, and none of their values is declared in any other group, so matching one
         * of these strings points to this group alone.
         */
        object SecurityCodes {
            const val code20180039 = "20180039"
            const val code20180040 = "20180040"
            const val code20180043 = "20180043"
            const val code20180045 = "20180045"
            const val code20180047 = "20180047"
            const val code20180048 = "20180048"
            const val code20180150 = "20180150"
            const val code20180151 = "20180151"
            const val code20180152 = "20180152"
        }
        /**
         * Sixteen constants. Only 20180006 and 20180007 are shared with other groups; 20180008,
         * 20180050 to 20180057, 20180061, 20180066, 20180067, 23020401 and 23020402 appear only
         * here.
         */
        object ExportCodes {
            const val code20180006 = "20180006"
            const val code20180007 = "20180007"
            const val code20180008 = "20180008"
            const val code20180050 = "20180050"
            const val code20180051 = "20180051"
            const val code20180052 = "20180052"
            const val code20180053 = "20180053"
            const val code20180054 = "20180054"
            const val code20180055 = "20180055"
            const val code20180056 = "20180056"
            const val code20180057 = "20180057"
            const val code20180061 = "20180061"
            const val code20180066 = "20180066"
            const val code20180067 = "20180067"
            const val code23020401 = "23020401"
            const val code23020402 = "23020402"
        }
        /**
         * The largest group, with 71 constants. It shares 20180004, 20180009, 20180011 and
         * 20180012 with UploadCodes, 20180102 and 20180103 with DownloadCodes, 20221003 and
         * 20221004 with UserCodes, and 20180031 with LoginCodes. Appearing here therefore does not
         * make a value specific to this group.
         */
        object SystemCodes {
            const val code20180068 = "20180068"
            const val code20180102 = "20180102"
            const val code20180103 = "20180103"
            const val code23060101 = "23060101"
            const val code20180130 = "20180130"
            const val code20180131 = "20180131"
            const val code20180132 = "20180132"
            const val code20180134 = "20180134"
            const val code20180136 = "20180136"
            const val code20180137 = "20180137"
            const val code20180138 = "20180138"
            const val code20180141 = "20180141"
            const val code20180142 = "20180142"
            const val code20180143 = "20180143"
            const val code20180167 = "20180167"
            const val code20180178 = "20180178"
            const val code20180190 = "20180190"
            const val code20180191 = "20180191"
            const val code20180192 = "20180192"
            const val code20210009 = "20210009"
            const val code20210010 = "20210010"
            const val code20220010 = "20220010"
            const val code20220011 = "20220011"
            const val code20220012 = "20220012"
            const val code20221003 = "20221003"
            const val code20221004 = "20221004"
            /**
             * From here the declarations alternate between two runs, for instance 20190001,
             * 20180001, 20190002, 20180003, so neither run is contiguous, and reading one run
             * means skipping every other line.
             */
            const val code20190001 = "20190001"
            const val code20180001 = "20180001"
            const val code20190002 = "20190002"
            const val code20180003 = "20180003"
            const val code20190003 = "20190003"
            const val code20180004 = "20180004"
            const val code20190017 = "20190017"
            const val code20180006 = "20180006"
            const val code20190018 = "20190018"
            const val code20180007 = "20180007"
            const val code20190019 = "20190019"
            const val code20180009 = "20180009"
            const val code20190022 = "20190022"
            const val code20180010 = "20180010"
            const val code20190025 = "20190025"
            const val code20180011 = "20180011"
            const val code20190026 = "20190026"
            const val code20180012 = "20180012"
            const val code20190027 = "20190027"
            const val code20180013 = "20180013"
            const val code20190028 = "20190028"
            const val code20180014 = "20180014"
            const val code20230101 = "20230101"
            const val code20180015 = "20180015"
            const val code20230107 = "20230107"
            const val code20180018 = "20180018"
            const val code23111101 = "23111101"
            const val code20180021 = "20180021"
            const val code23111102 = "23111102"
            const val code20180022 = "20180022"
            const val code20240301 = "20240301"
            const val code20180023 = "20180023"
            const val code24032701 = "24032701"
            const val code20180024 = "20180024"
            const val code24040901 = "24040901"
            const val code20180026 = "20180026"
            const val code24071201 = "24071201"
            const val code20180027 = "20180027"
            const val code24111005 = "24111005"
            const val code20180028 = "20180028"
            const val code20180029 = "20180029"
            const val code24110101 = "24110101"
            const val code20180030 = "20180030"
            const val code20180031 = "20180031"
            const val code20180037 = "20180037"
        }
        /**
         * Ten constants of two lengths: eight are seven characters and two are eight characters.
         * Any check on length or fixed prefix has to allow both sizes, while == compares them only
         * as whole strings.
         */
        object ReviewCodes {
            const val code2702007 = "2702007"
            const val code2702009 = "2702009"
            const val code2702013 = "2702013"
            const val code2702015 = "2702015"
            const val code2702016 = "2702016"
            const val code2702018 = "2702018"
            const val code2702022 = "2702022"
            const val code2702023 = "2702023"
            const val code20200009 = "20200009"
            const val code20200010 = "20200010"
        }
        /**
         * Twenty constants, all eight characters long, and none of them is repeated in another
         * group.
         */
        object RefundCodes {
            const val code20181005 = "20181005"
            const val code20181101 = "20181101"
            const val code20181102 = "20181102"
            const val code20181111 = "20181111"
            const val code20181201 = "20181201"
            const val code20189001 = "20189001"
            const val code20189002 = "20189002"
            const val code20189003 = "20189003"
            const val code20189004 = "20189004"
            const val code20189011 = "20189011"
            const val code20189012 = "20189012"
            const val code20189013 = "20189013"
            const val code23019901 = "23019901"
            const val code23019902 = "23019902"
            const val code23089901 = "23089901"
            const val code23049901 = "23049901"
            const val code23059901 = "23059901"
            const val code23129901 = "23129901"
            const val code23129902 = "23129902"
            const val code24099901 = "24099901"
        }
        /**
         * Three seven-character constants. No code2710003 is declared, so the string "2710003"
         * matches none of them.
         */
        object CouponCodes {
            const val code2710001 = "2710001"
            const val code2710002 = "2710002"
            const val code2710004 = "2710004"
        }
        /**
         * Sixteen constants. 20180006 and 20180007 are shared with other groups, and the remaining
         * fourteen appear only here.
         */
        object PaymentCodes {
            const val code20180006 = "20180006"
            const val code20180007 = "20180007"
            const val code20180069 = "20180069"
            const val code20180070 = "20180070"
            const val code20180071 = "20180071"
            const val code20180072 = "20180072"
            const val code20180073 = "20180073"
            const val code20180074 = "20180074"
            const val code20186605 = "20186605"
            const val code20186606 = "20186606"
            const val code20186607 = "20186607"
            const val code20210075 = "20210075"
            const val code20210076 = "20210076"
            const val code23040601 = "23040601"
            const val code24120601 = "24120601"
            const val code24120602 = "24120602"
        }
        /**
         * Five constants, none of whose values is declared in another group.
         */
        object OrderCodes {
            const val code20181801 = "20181801"
            const val code20181811 = "20181811"
            const val code20181820 = "20181820"
            const val code20181821 = "20181821"
            const val code23031801 = "23031801"
        }
        /**
         * Three constants. 20180004 is also in ProductCodes, StoreCodes, SystemCodes and
         * UploadCodes, so a test against NotifyCodes.code20180004 also accepts a value taken from
         * any of those.
         */
        object NotifyCodes {
            const val code20180004 = "20180004"
            const val code20180186 = "20180186"
            const val code20180187 = "20180187"
        }
        /**
         * Twenty-two constants: the first fifteen are seven characters long and the last seven are
         * eight. None of them is declared in another group.
         */
        object LogisticsCodes {
            const val code2705009 = "2705009"
            const val code2705011 = "2705011"
            const val code2705012 = "2705012"
            const val code2705019 = "2705019"
            const val code2705020 = "2705020"
            const val code2705021 = "2705021"
            const val code2705022 = "2705022"
            const val code2705023 = "2705023"
            const val code2705024 = "2705024"
            const val code2705025 = "2705025"
            const val code2705026 = "2705026"
            const val code2705027 = "2705027"
            const val code2705028 = "2705028"
            const val code2705031 = "2705031"
            const val code2705032 = "2705032"
            const val code20181006 = "20181006"
            const val code20190020 = "20190020"
            const val code20190021 = "20190021"
            const val code20190023 = "20190023"
            const val code20190024 = "20190024"
            const val code23011101 = "23011101"
            const val code23011102 = "23011102"
        }
        /**
         * Five constants with gaps. 2708005 and 2708006 are not declared, so those strings match
         * nothing here.
         */
        object WalletCodes {
            const val code2708001 = "2708001"
            const val code2708002 = "2708002"
            const val code2708003 = "2708003"
            const val code2708004 = "2708004"
            const val code2708007 = "2708007"
        }
        /**
         * Thirteen constants. 2707002 is skipped and the list jumps from 2707013 to 2707099, so
         * numbering within the group is not continuous.
         */
        object ShippingCodes {
            const val code2707001 = "2707001"
            const val code2707003 = "2707003"
            const val code2707004 = "2707004"
            const val code2707005 = "2707005"
            const val code2707006 = "2707006"
            const val code2707007 = "2707007"
            const val code2707008 = "2707008"
            const val code2707009 = "2707009"
            const val code2707010 = "2707010"
            const val code2707011 = "2707011"
            const val code2707012 = "2707012"
            const val code2707013 = "2707013"
            const val code2707099 = "2707099"
        }
        /**
         * Twelve constants; 2706003 and 2706008 are not declared in this group.
         */
        object Group2706Codes {
            const val code2706001 = "2706001"
            const val code2706002 = "2706002"
            const val code2706004 = "2706004"
            const val code2706005 = "2706005"
            const val code2706006 = "2706006"
            const val code2706007 = "2706007"
            const val code2706009 = "2706009"
            const val code2706010 = "2706010"
            const val code2706011 = "2706011"
            const val code2706012 = "2706012"
            const val code2706013 = "2706013"
            const val code2706014 = "2706014"
        }
        /**
         * Twenty-one constants forming the unbroken ascending run 2701011 to 2701031.
         */
        object InvoiceCodes {
            const val code2701011 = "2701011"
            const val code2701012 = "2701012"
            const val code2701013 = "2701013"
            const val code2701014 = "2701014"
            const val code2701015 = "2701015"
            const val code2701016 = "2701016"
            const val code2701017 = "2701017"
            const val code2701018 = "2701018"
            const val code2701019 = "2701019"
            const val code2701020 = "2701020"
            const val code2701021 = "2701021"
            const val code2701022 = "2701022"
            const val code2701023 = "2701023"
            const val code2701024 = "2701024"
            const val code2701025 = "2701025"
            const val code2701026 = "2701026"
            const val code2701027 = "2701027"
            const val code2701028 = "2701028"
            const val code2701029 = "2701029"
            const val code2701030 = "2701030"
            const val code2701031 = "2701031"
        }
        /**
         * Five constants, 23041101 to 23041105 in order, none shared with other groups.
         */
        object ImportCodes {
            const val code23041101 = "23041101"
            const val code23041102 = "23041102"
            const val code23041103 = "23041103"
            const val code23041104 = "23041104"
            const val code23041105 = "23041105"
        }
        /**
         * Twenty constants. 20180102 and 20180103 are also in SystemCodes, 20180121 in UserCodes,
         * and 20210005 and 20210006 in ProductCodes.
         */
        object DownloadCodes {
            const val code20180080 = "20180080"
            const val code20180084 = "20180084"
            const val code20180085 = "20180085"
            const val code20180086 = "20180086"
            const val code20180087 = "20180087"
            const val code20180102 = "20180102"
            const val code20180103 = "20180103"
            const val code20180104 = "20180104"
            const val code20180105 = "20180105"
            const val code20220031 = "20220031"
            const val code20180121 = "20180121"
            const val code20180173 = "20180173"
            const val code20180174 = "20180174"
            const val code20180177 = "20180177"
            const val code20210001 = "20210001"
            const val code20210002 = "20210002"
            const val code20210003 = "20210003"
            const val code20210004 = "20210004"
            const val code20210005 = "20210005"
            const val code20210006 = "20210006"
        }
        /**
         * Five constants. 20180004, 20180009, 20180011 and 20180012 are also in SystemCodes, and
         * 20180004 is in further groups too, which leaves 20180005 as the only value unique to
         * this group.
         */
        object UploadCodes {
            const val code20180004 = "20180004"
            const val code20180005 = "20180005"
            const val code20180009 = "20180009"
            const val code20180011 = "20180011"
            const val code20180012 = "20180012"
        }
        /**
         * A single constant, still wrapped in its own object, so it is reached as
         * ResultCodes.ServiceCodes.CacheCodes.code24071101 like the rest.
         */
        object CacheCodes {
            const val code24071101 = "24071101"
        }
        /**
         * Fifteen constants: 22121010 and 22121011, then the unbroken run 23081001 to 23081013.
         */
        object ReportCodes {
            const val code22121010 = "22121010"
            const val code22121011 = "22121011"
            const val code23081001 = "23081001"
            const val code23081002 = "23081002"
            const val code23081003 = "23081003"
            const val code23081004 = "23081004"
            const val code23081005 = "23081005"
            const val code23081006 = "23081006"
            const val code23081007 = "23081007"
            const val code23081008 = "23081008"
            const val code23081009 = "23081009"
            const val code23081010 = "23081010"
            const val code23081011 = "23081011"
            const val code23081012 = "23081012"
            const val code23081013 = "23081013"
        }
        /**
         * A single seven-character constant in its own object.
         */
        object SearchCodes {
            const val code2700001 = "2700001"
        }
        /**
         * Two consecutive constants, 24121101 and 24121102.
         */
        object SyncCodes {
            const val code24121101 = "24121101"
            const val code24121102 = "24121102"
        }
        /**
         * Four consecutive constants, 24070401 to 24070404.
         */
        object SupportCodes {
            const val code24070401 = "24070401"
            const val code24070402 = "24070402"
            const val code24070403 = "24070403"
            const val code24070404 = "24070404"
        }
    }
    /**
     * Twenty-three constants declared directly under ResultCodes, and shorter than the rest:
     * fifteen five-character values and eight four-character ones.
     */
    object CommonCodes {
        const val code10001 = "10001"
        /**
         * code10001Alt holds the same string as code10001, so the group has 22 distinct values and
         * both names match the same input.
         */
        const val code10001Alt = "10001"
        const val code10002 = "10002"
        const val code10003 = "10003"
        const val code10004 = "10004"
        const val code10005 = "10005"
        const val code10006 = "10006"
        const val code10008 = "10008"
        const val code10009 = "10009"
        const val code10010 = "10010"
        const val code10011 = "10011"
        const val code10012 = "10012"
        const val code10014 = "10014"
        const val code10018 = "10018"
        const val code99999 = "99999"
        /**
         * Under ==, "1000" differs from "10001" through "10009" even though it is their prefix. A
         * startsWith("1000") test, unlike ==, would accept those as well.
         */
        const val code1000 = "1000"
        const val code1001 = "1001"
        const val code1002 = "1002"
        const val code1005 = "1005"
        const val code1006 = "1006"
        const val code1007 = "1007"
        const val code1008 = "1008"
        const val code1010 = "1010"
    }
}
