-- mss_fittings_dimensions_ver_01.sqlite: MSS SP-95 swage nipples. Built by DatabaseHandler on first open.
-- Each size has two rows, inch first and mm second (ORDER BY units); sizes are bare (2, 1-1/2; DN 50).

-- MSS SP-95 concentric swage nipple: large end OD, small end OD, length
CREATE TABLE mssswagednipples_dbtable(_id INTEGER PRIMARY KEY, npd1 TEXT, dn1 TEXT, npd2 TEXT, dn2 TEXT, units TEXT, od1 TEXT, od2 TEXT, l TEXT);
INSERT INTO mssswagednipples_dbtable VALUES (1, '2', '50', '1', '25', 'inch', '2.375', '1.315', '6.50');
INSERT INTO mssswagednipples_dbtable VALUES (2, '2', '50', '1', '25', 'mm', '60.3', '33.4', '165');
INSERT INTO mssswagednipples_dbtable VALUES (3, '2', '50', '1-1/2', '40', 'inch', '2.375', '1.900', '6.50');
INSERT INTO mssswagednipples_dbtable VALUES (4, '2', '50', '1-1/2', '40', 'mm', '60.3', '48.3', '165');
INSERT INTO mssswagednipples_dbtable VALUES (5, '4', '100', '2', '50', 'inch', '4.500', '2.375', '9.00');
INSERT INTO mssswagednipples_dbtable VALUES (6, '4', '100', '2', '50', 'mm', '114.3', '60.3', '229');
INSERT INTO mssswagednipples_dbtable VALUES (7, '4', '100', '3', '80', 'inch', '4.500', '3.500', '9.00');
INSERT INTO mssswagednipples_dbtable VALUES (8, '4', '100', '3', '80', 'mm', '114.3', '88.9', '229');

